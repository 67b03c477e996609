package com.zennoto.rentalcars.dataprovider

/**
 * Ads request for a trip with a separate drop-off place. Dates are yyyy-MM-dd, hours 0-23.
 */
data class AdInputData(
    val pickupDate: String?,
    val dropoffDate: String?,
    val pickupLoc: AdLoc?,
    val dropoffLoc: AdLoc?,
    val pickupHour: Int,
    val dropoffHour: Int
)
