/*
 * The calendar view calls create for each header view and bind whenever that view shows a month,
 * overwriting its title.
 */
package binders

import android.view.View
import app.hotels.DateFormatsKt
import app.ui.clicks.CalendarHeaderViewHolder
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder

/**
 * The month headers of the car calendar: "March, 2024".
 */
class MonthHeaderBinder : MonthHeaderFooterBinder<CalendarHeaderViewHolder> {
    override fun create(view: View) = CalendarHeaderViewHolder(view)

    override fun bind(container: CalendarHeaderViewHolder, data: CalendarMonth) {
        // Same monthTitle as CalendarMonthHeaderBinder, so all calendars title months alike.
        container.monthText.text = DateFormatsKt.monthTitle(data.yearMonth)
    }
}
