/*
 * Stores pick-up and drop-off as LocalDateTime values and derives their date, time and date-string
 * parts on each read rather than storing them.
 */
package com.zennoto.rentalcars.dataprovider

import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

data class SelectedDateTimeModel(
    val pickUp: LocalDateTime,
    val dropOff: LocalDateTime
) : Serializable {
    val pickUpDate: LocalDate
        get() = pickUp.toLocalDate()

    val pickUpTime: LocalTime
        get() = pickUp.toLocalTime()

    val dropOffDate: LocalDate
        get() = dropOff.toLocalDate()

    val dropOffTime: LocalTime
        get() = dropOff.toLocalTime()

    /**
     * LocalDate.toString gives ISO-8601 year-month-day text.
     */
    val pickUpDateString: String
        get() = pickUp.toLocalDate().toString()

    val dropOffDateString: String
        get() = dropOff.toLocalDate().toString()
}
