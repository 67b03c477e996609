package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * A location's overall rating and how many reviews it rests on.
 */
data class ScoreModel(
    val score: Double?,
    val reviewCount: Int?
) : Serializable
