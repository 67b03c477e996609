package app.ui.flight.calender

import android.view.View
import androidx.databinding.DataBindingUtil
import app.analytics.setOnClickAction
import app.databinding2.CalendarDayBinding
import app.flight.TripType
import app.hotels.DateSelection
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.ViewContainer
import com.zennoto.rentalcars.ui.flight.calender.CalendarFlightActivity
import java.time.LocalDate

/**
 * A day cell of the flight calendar (drawn by CalendarDayDelegate kind 0). A tap on a day of the
 * shown month, today or later, picks it: a round trip's second tap after its start day ends the
 * range; any other tap starts a new selection.
 */
class FlightCalendarHolder(activity: CalendarFlightActivity, view: View) : ViewContainer(view) {

    lateinit var day: CalendarDay
    val binding: CalendarDayBinding = DataBindingUtil.bind(view)!!

    init {
        view.setOnClickAction {
            val date = day.date
            if (day.position == DayPosition.MonthDate && !date.isBefore(LocalDate.now())) {
                val start = activity.selectedDates.startDate
                activity.selectedDates =
                    if (activity.tripType == TripType.ROUND_TRIP && start != null &&
                        activity.selectedDates.endDate == null && date.isAfter(start)
                    ) DateSelection(start, date) else DateSelection(date, null)
                activity.binding.calendarView.notifyCalendarChanged()
                // Redraws the date labels.
                activity.viewModel.selectedDate.value = date
            }
        }
    }
}
