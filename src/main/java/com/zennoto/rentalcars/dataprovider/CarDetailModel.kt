package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * The deals for one car: providers, and displays (groups of rows shown as one list each).
 */
data class CarDetailModel(
    val err: Boolean?,
    val errorDetails: ErrorDetails?,
    val resultid: String?,
    val car: CarModel?,
    val providers: ArrayList<ProviderModel>?,
    val displays: List<List<ProviderDisplayModel>>?
) : Serializable
