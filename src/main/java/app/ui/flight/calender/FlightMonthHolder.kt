package app.ui.flight.calender

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding2.CalendarMonthBinding
import com.kizitonwose.calendar.view.ViewContainer

/**
 * A month header of the flight calendar (calender_flight_month), titled by
 * app.ui.destination.CalendarMonthHeaderBinder kind 0.
 */
class FlightMonthHolder(view: View) : ViewContainer(view) {
    val monthText: TextView = DataBindingUtil.bind<CalendarMonthBinding>(view)!!.monthText
}
