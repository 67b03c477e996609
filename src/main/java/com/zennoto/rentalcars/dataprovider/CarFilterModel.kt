package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * Where one car falls in the result filters: positions in the FilterModel2 lists (passengers and
 * bags are positions in their values).
 */
data class CarFilterModel(
    val passengers: Int?,
    val bags: Int?,
    val carClass: List<Int>?,
    val policies: List<Int>?,
    val agency: List<Int>?,
    val options: List<Int>?,
    val sites: List<Int>?,
    val pickUpAirportLocation: List<Int>?,
    val pickUpNonAirportLocation: List<Int>?
) : Serializable
