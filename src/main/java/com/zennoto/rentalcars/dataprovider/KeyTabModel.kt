/*
 * Immutable holder of two nullable keys and a list of integer positions.
 */
package com.zennoto.rentalcars.dataprovider

data class KeyTabModel(
    val key: String?,
    val posArray: List<Int>?,
    val okey: String?,
)
