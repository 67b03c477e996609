package com.zennoto.rentalcars.dataprovider

/**
 * Compare-ads request: the search the ads are wanted for.
 */
data class CmpAdInputData(
    val searchId: String?,
    val pickupDate: String?,
    val dropoffDate: String?,
    val pickupLoc: AdLoc?,
    val dropoffLoc: AdLoc?
)
