package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * The price filter: steps of the range (values and their formatted labels) and the chosen
 * positions in them.
 */
data class PriceRangeModel(
    val values: List<Int>?,
    val formattedValues: List<String>?,
    var selectedVal: Int?,
    var selectedValMax: Int?,
    val formattedAveragePrice: String?
) : Serializable
