/*
 * Holds a date range whose start or end may be null.
 */
package com.zennoto.rentalcars.dataprovider

import java.io.Serializable
import java.time.LocalDate

data class SelectedFlightDateModel(
    val start: LocalDate?,
    val end: LocalDate?
) : Serializable
