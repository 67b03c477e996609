package androidx.lifecycle

import app.hotels.DateSelection
import java.time.temporal.ChronoUnit

/**
 * An app lambda kept under its shrunk name (DateSelection.cachedLabel, id 7): the number of
 * nights of a selection, or null while check-out is missing or not after check-in.
 */
class d1_2(private val owner: Any, private val id: Int) : () -> Long? {
    override fun invoke(): Long? {
        val selection = owner as DateSelection
        val start = selection.startDate ?: return null
        val end = selection.endDate ?: return null
        return ChronoUnit.DAYS.between(start, end).takeIf { it > 0 }
    }
}
