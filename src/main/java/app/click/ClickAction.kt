package app.click

import android.view.View
import app.hotels.CalendarDayViewHolder
import app.hotels.DateSelection
import app.hotels.DestinationAdapter
import com.kizitonwose.calendar.core.DayPosition
import com.zennoto.rentalcars.ui.hotels.CalendarHotelActivity
import java.time.LocalDate

/**
 * The hotel screens' taps. Id 5: a day of CalendarHotelActivity (owner the day's holder, arg the
 * activity); the first tap picks check-in, a later tap on or after it picks check-out, and a tap
 * before it or after a full range starts again. Any other id: a destination row (owner the
 * adapter, arg the row's destination), handed to the adapter's onItemClick.
 */
class ClickAction(private val id: Int, private val owner: Any, private val arg: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        when (id) {
            5 -> {
                val day = (owner as CalendarDayViewHolder).day
                val activity = arg as CalendarHotelActivity
                // Only this month's days from today on can be picked.
                if (day.position != DayPosition.MonthDate || day.date.isBefore(LocalDate.now())) return
                val start = activity.selection.startDate
                activity.selection = if (start != null && activity.selection.endDate == null && !day.date.isBefore(start)) {
                    DateSelection(start, day.date)
                } else {
                    DateSelection(day.date, null)
                }
                activity.binding.calendarView.notifyCalendarChanged()
                activity.updateDateTexts()
            }
            else -> (owner as DestinationAdapter).onItemClick?.invoke(arg)
        }
    }
}
