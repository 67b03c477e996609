package com.zennoto.rentalcars.dataprovider

/**
 * A place in an ads request: type "city" or "airport" and the place's kayakId.
 */
data class AdLoc(
    val type: String?,
    val kayakId: String?
)
