package app.util

import java.time.LocalDate
import java.time.YearMonth

/**
 * The month a day lies in.
 */
fun toYearMonth(date: LocalDate): YearMonth = YearMonth.from(date)
