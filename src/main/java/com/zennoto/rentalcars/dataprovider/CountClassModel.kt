package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * A stepper filter (passengers or bags): the counts offered and the chosen one.
 */
data class CountClassModel(
    val values: List<Int>?,
    var selectedVal: Int?,
    val minSelected: Int?
) : Serializable
