/*
 * Captures ArrayList<LanguageModel> so Gson can build a typed list despite erasure.
 */
package com.zennoto.rentalcars.util

import com.zennoto.rentalcars.dataprovider.LanguageModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class LanguageListTypeToken : TypeToken<ArrayList<LanguageModel>>()
