package com.zennoto.rentalcars.dataprovider

import java.io.Serializable
import java.time.LocalDate

/**
 * A hotel stay: check-in and check-out dates.
 */
data class SelectDateModel(
    val start: LocalDate?,
    val end: LocalDate?
) : Serializable
