package com.zennoto.rentalcars.ui.flight.main

import com.zennoto.rentalcars.dataprovider.WelroNixModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic type List<WelroNixModel?> available at runtime for
 * Gson, which erasure would otherwise lose.
 */
class PopularLocationsListType : TypeToken<List<WelroNixModel?>?>()
