package androidx.work

import android.view.View
import app.hotels.CalendarHeaderViewHolder
import app.hotels.DateFormatsKt
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder

/**
 * An app lambda kept under its shrunk name: the month header binder of the calendars (kind 1,
 * the hotel calendar), titling each month like "March, 2024".
 */
class o_2(private val kind: Int) : MonthHeaderFooterBinder<CalendarHeaderViewHolder> {
    override fun create(view: View) = CalendarHeaderViewHolder(view)

    override fun bind(container: CalendarHeaderViewHolder, data: CalendarMonth) {
        container.monthText.text = DateFormatsKt.monthTitle(data.yearMonth)
    }
}
