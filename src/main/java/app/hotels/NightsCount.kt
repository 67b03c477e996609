package app.hotels

import java.time.temporal.ChronoUnit

/**
 * DateSelection.cachedLabel's value (id 7): the number of nights of a selection, or null while
 * check-out is missing or not after check-in.
 */
class NightsCount(private val owner: Any, private val id: Int) : () -> Long? {
    override fun invoke(): Long? {
        val selection = owner as DateSelection
        val start = selection.startDate ?: return null
        val end = selection.endDate ?: return null
        return ChronoUnit.DAYS.between(start, end).takeIf { it > 0 }
    }
}
