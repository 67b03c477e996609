package app.ui.destination

import android.view.View
import app.hotels.CalendarHeaderViewHolder
import app.hotels.DateFormatsKt
import app.ui.flight.calender.FlightMonthHolder
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer

/**
 * The month header binder of the calendars (kind 0 the flight calendar, kind 1 the hotel calendar),
 * titling each month like "March, 2024".
 */
class CalendarMonthHeaderBinder(private val kind: Int) : MonthHeaderFooterBinder<ViewContainer> {
    override fun create(view: View): ViewContainer = if (kind == 0) FlightMonthHolder(view) else CalendarHeaderViewHolder(view)

    override fun bind(container: ViewContainer, data: CalendarMonth) {
        val monthText = (container as? FlightMonthHolder)?.monthText ?: (container as CalendarHeaderViewHolder).monthText
        monthText.text = DateFormatsKt.monthTitle(data.yearMonth)
    }
}
