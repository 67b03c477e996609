package app.ui.flight.calender

import android.view.View
import androidx.databinding.DataBindingUtil
import app.analytics.setOnClickAction
import app.databinding2.CalendarDayBinding
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.ViewContainer
import com.zennoto.rentalcars.ui.flight.calender.CalendarFlightActivity
import java.time.LocalDate

/**
 * A day cell of the flight calendar (drawn by CalendarDayDelegate kind 0). A tap on a day of the
 * shown month, today or later, picks it (CalendarFlightActivity.selectDay).
 */
class FlightCalendarHolder(activity: CalendarFlightActivity, view: View) : ViewContainer(view) {

    lateinit var day: CalendarDay
    val binding: CalendarDayBinding = DataBindingUtil.bind(view)!!

    init {
        view.setOnClickAction {
            val date = day.date
            if (day.position == DayPosition.MonthDate && !date.isBefore(LocalDate.now())) {
                activity.selectDay(date)
            }
        }
    }
}
