/*
 * Pairs a sid with its Long creation time; both default to null.
 */
package com.zennoto.rentalcars.dataprovider

data class SidModel(
    val sid: String? = null,
    val sidCreatedTime: Long? = null
)
