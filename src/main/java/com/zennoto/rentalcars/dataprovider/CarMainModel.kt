package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * The vehicle of a result: picture, class and what it carries.
 */
data class CarMainModel(
    val name: String?,
    val thumb: String?,
    val carclass: String?,
    val passengers: String?,
    val bags: String?,
    val features: List<String>?
) : Serializable
