package com.zennoto.rentalcars.dataprovider

/**
 * Ads request for a trip that returns the car where it was picked up.
 */
data class AdInputData2(
    val pickupDate: String?,
    val dropoffDate: String?,
    val pickupLoc: AdLoc?,
    val pickupHour: Int
)
