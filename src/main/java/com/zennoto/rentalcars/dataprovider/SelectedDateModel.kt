/*
 * Holds start and end dates and times as nullable, unparsed strings.
 */
package com.zennoto.rentalcars.dataprovider

data class SelectedDateModel(
    val startDate: String?,
    val endDate: String?,
    val startTime: String?,
    val endTime: String?,
)
