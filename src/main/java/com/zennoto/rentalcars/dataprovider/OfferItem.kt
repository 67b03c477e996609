/*
 * Pairs an optional integer icon with an optional name, and the class is Serializable.
 */
package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

data class OfferItem(
    val icon: Int?,
    val name: String?
) : Serializable
