/*
 * Location part of the response, holding an optional list of languages.
 */
package com.zennoto.rentalcars.dataprovider

data class IPStackLoc(
    val languages: List<IPStackLan>?,
)
