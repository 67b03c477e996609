/*
 * Captures the List<AdsData> type at runtime for Gson conversion.
 */
package com.zennoto.rentalcars.preference

import com.zennoto.rentalcars.dataprovider.AdsData
import com.google.gson.reflect.TypeToken

class AdsListTypeToken : TypeToken<List<AdsData>>()
