package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * One booking site's deal for a car: its name, price and where to book it.
 */
data class ProviderModel(
    val code: String?,
    val name: String?,
    val url: String?,
    val totalPrice: Double?,
    val displayTotalPrice: String?,
    val isMobileRate: Boolean?
) : Serializable
