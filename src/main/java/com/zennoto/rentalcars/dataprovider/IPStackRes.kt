/*
 * Top-level result pairing a nullable country code with a nullable location.
 */
package com.zennoto.rentalcars.dataprovider

data class IPStackRes(
    val country_code: String?,
    val location: IPStackLoc?,
)
