/*
 * Nullable language code, one entry in a location's language list.
 */
package com.zennoto.rentalcars.dataprovider

data class IPStackLan(
    val code: String?,
)
