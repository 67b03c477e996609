/*
 * Keeps List<DestinationModel> at runtime so Gson restores typed elements.
 */
package com.zennoto.rentalcars.preference

import com.zennoto.rentalcars.dataprovider.DestinationModel
import com.google.gson.reflect.TypeToken

internal class HotelRecentSearchesTypeToken : TypeToken<List<DestinationModel>>()
