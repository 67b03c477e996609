package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * One car of a result list. totalPrice is for the whole rental in currencyCode.
 */
data class CarModel(
    val id: String?,
    val currencyCode: String?,
    val totalPrice: Double?,
    val displayTotalPrice: String?,
    val numProviders: String?,
    val cheapestProviderName: String?,
    val car: CarMainModel?,
    val agency: AgencyModel?,
    val filter: CarFilterModel?,
    val providers: ArrayList<ProviderModel>?
) : Serializable
