package com.zennoto.rentalcars.preference

import com.zennoto.rentalcars.dataprovider.WelroNixModel
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps List<WelroNixModel> at runtime, so Gson can rebuild the element type.
 */
internal class FlightRecentSearchesTypeToken : TypeToken<List<WelroNixModel>>()
