/*
 * Drives calendar day cells and a connectivity callback for several screens from one class, with
 * the integer kind choosing the branch in every method. For calendars, create builds each cell
 * holder and bind repaints it from the host's current start/end selection: kind 0 serves the
 * flight calendar and any other value the hotel calendar. onStateToggled reacts to connectivity
 * changes for three other hosts, chosen by kind 0, 1 or any other value. Each method casts host to
 * the type its branch expects, so an instance only works through methods whose cast matches its
 * host; a mismatch throws ClassCastException.
 */
package app.ui.destination

import android.view.View

import androidx.core.content.ContextCompat

import app.analytics.setTextColorRes
import app.carsearch.RefreshSearchCoroutine
import app.hotels.CalendarDayViewHolder
import app.install.AddUserWork
import app.locale2.LocaleActivity
import app.network.HolderFactory
import app.ui.flight.calender.FlightCalendarHolder
import app.util.toYearMonth

import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.destination.DestinationActivity4
import com.zennoto.rentalcars.ui.flight.calender.CalendarFlightActivity
import com.zennoto.rentalcars.ui.hotels.CalendarHotelActivity
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.zennoto.rentalcars.ui.searchmain.SearchMainActivity4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

import java.time.LocalDate

// Shared callback class for several activities; `kind` selects the host's behaviour.
class CalendarDayDelegate(
    private val host: LocaleActivity,
    private val kind: Int,
) : MonthDayBinder<ViewContainer>, HolderFactory {

    /**
     * Kind 0 yields a FlightCalendarHolder and every other kind a CalendarDayViewHolder, the same
     * split bind uses when casting the holder back.
     */
    override fun create(view: View): ViewContainer {
        return when (kind) {
            0 -> FlightCalendarHolder(host as CalendarFlightActivity, view)
            else -> CalendarDayViewHolder(host as CalendarHotelActivity, view)
        }
    }

    override fun onStateToggled(isConnected: Boolean) {
        when (kind) {
            0 -> {
                val activity = host as DestinationActivity4
                // The flag is the inverse of connectivity: true while offline, false once back
                // online.
                activity.getViewModel().searchState.setValue(!isConnected)
            }
            1 -> {
                // AddUserWork is launched only when connected, no user id is stored (-1), the
                // organic value is non-empty and appMinimizing is already true; appMinimizing is
                // set true after every call, so a connected callback arriving while it is still
                // false skips the launch.
                if (isConnected) {
                    val activity = host as MainActivity4
                    if (activity.preferences.getUserId() == -1 &&
                        activity.preferences.getOrganic().length > 0 &&
                        activity.appMinimizing
                    ) {
                        val model = activity.mainViewModel
                        model.scope.launch { AddUserWork(model) }
                    }
                }
                (host as MainActivity4).appMinimizing = true
            }
            else -> {
                if (isConnected) {
                    val activity = host as SearchMainActivity4
                    // The first connect while isFirstLoad is still true does nothing; after a
                    // disconnect has cleared it, each reconnect sets extraLiveData false and
                    // relaunches RefreshSearchCoroutine on the main dispatcher.
                    if (!activity.isFirstLoad) {
                        activity.viewModel.extraLiveData.setValue(false)
                        val model = activity.viewModel
                        model.scope.launch(Dispatchers.Main, block = RefreshSearchCoroutine(true, model, null) as suspend CoroutineScope.() -> Unit)
                    }
                } else {
                    val activity = host as SearchMainActivity4
                    // Going offline marks the first load as past and sets extraLiveData true,
                    // which arms the refresh above for the next reconnect.
                    activity.isFirstLoad = false
                    activity.viewModel.extraLiveData.setValue(true)
                }
            }
        }
    }

    override fun bind(holder: ViewContainer, data: CalendarDay) {
        when (kind) {
            0 -> {
                val flightHolder = holder as FlightCalendarHolder
                val day = data as CalendarDay
                flightHolder.day = day
                val binding = flightHolder.binding
                val dayTextView = binding.calendarDayText
                val background = binding.exFourRoundBgView
                // Cells are reused, so text, text background and the round background view are
                // reset first; otherwise a day could keep another date's selection look.
                dayTextView.text = null
                dayTextView.background = null
                background.visibility = View.INVISIBLE
                val activity = host as CalendarFlightActivity
                val selection = activity.selectedDates
                val cfStartDate = selection.startDate
                // Only ordinal 1 positions get a number and colour; cells at other positions stay
                // blank after the reset.
                if (day.position.ordinal == 1) {
                    val date = day.date
                    dayTextView.text = date.dayOfMonth.toString()
                    // Past dates are checked first, so a selected start or end earlier than today
                    // is drawn grey with no selection background.
                    if (date.isBefore(LocalDate.now())) {
                        dayTextView.setTextColorRes(R.color.grey_past)
                    } else {
                        val isStart = cfStartDate == date
                        val cfEndDate = selection.endDate
                        // Branch order decides the look. Start 10 with no end gives day 10 the
                        // filled circle. Start 10 and end 14 give day 10 cal_start, days 11 to 13
                        // dark blue on cal_continue_bg (strictly between), day 14 cal_end, and
                        // other future days text_grey2.
                        if (isStart && cfEndDate == null) {
                            dayTextView.setTextColorRes(R.color.white)
                            background.visibility = View.VISIBLE
                            background.setBackgroundResource(R.drawable.cal_selected_bg)
                        } else if (date == cfStartDate) {
                            dayTextView.setTextColorRes(R.color.white)
                            dayTextView.background = ContextCompat.getDrawable(activity, R.drawable.cal_start)
                        } else if (cfStartDate != null && cfEndDate != null && date.compareTo(cfStartDate) > 0 && date.compareTo(cfEndDate) < 0) {
                            dayTextView.setTextColorRes(R.color.dark_blue)
                            dayTextView.setBackgroundResource(R.drawable.cal_continue_bg)
                            Logger.tag("CFlow").log("4")
                        } else if (date == cfEndDate) {
                            dayTextView.setTextColorRes(R.color.white)
                            dayTextView.background = ContextCompat.getDrawable(activity, R.drawable.cal_end)
                        } else {
                            dayTextView.setTextColorRes(R.color.text_grey2)
                        }
                    }
                }
            }
            else -> {
                val holderView = holder as CalendarDayViewHolder
                val day = data as CalendarDay
                holderView.day = day
                val binding = holderView.binding
                val dayTextView = binding.dayText
                val background = binding.background
                dayTextView.text = null
                dayTextView.background = null
                background.visibility = View.INVISIBLE
                val activity = host as CalendarHotelActivity
                val selection = activity.selection
                val startDate = selection.startDate
                val endDate = selection.endDate
                val date = day.date
                when (day.position.ordinal) {
                    // Leading day of the next month: fill it when it lies inside a range spanning months
                    0 -> if (startDate != null && endDate != null) {
                        if (toYearMonth(startDate) != toYearMonth(endDate)) {
                            if (toYearMonth(date) != toYearMonth(startDate)) {
                                val month = toYearMonth(date).plusMonths(1L)
                                val firstDay = month.atDay(1)
                                if (firstDay < startDate || firstDay > endDate || startDate == firstDay) {
                                    return
                                }
                            }
                            dayTextView.setBackgroundResource(R.drawable.cal_continue_bg)
                        }
                    }
                    1 -> {
                        dayTextView.text = date.dayOfMonth.toString()
                        if (date.isBefore(LocalDate.now())) {
                            dayTextView.setTextColorRes(R.color.grey_past)
                        } else if (startDate == date && endDate == null) {
                            dayTextView.setTextColorRes(R.color.white)
                            background.visibility = View.VISIBLE
                            background.setBackgroundResource(R.drawable.cal_selected_bg)
                        } else if (startDate == date && endDate == date) {
                            dayTextView.setTextColorRes(R.color.white)
                            background.visibility = View.VISIBLE
                            background.setBackgroundResource(R.drawable.cal_selected_bg)
                        } else if (date == startDate) {
                            dayTextView.setTextColorRes(R.color.white)
                            dayTextView.background = ContextCompat.getDrawable(activity, R.drawable.cal_start)
                        } else if (startDate != null && endDate != null && date.compareTo(startDate) > 0 && date.compareTo(endDate) < 0) {
                            dayTextView.setTextColorRes(R.color.dark_blue)
                            dayTextView.setBackgroundResource(R.drawable.cal_continue_bg)
                            Logger.tag("CFlow").log("4")
                        } else if (date == endDate) {
                            dayTextView.setTextColorRes(R.color.white)
                            dayTextView.background = ContextCompat.getDrawable(activity, R.drawable.cal_end)
                        } else {
                            dayTextView.setTextColorRes(R.color.text_grey2)
                        }
                    }
                    // Trailing day of the previous month: fill it when it lies inside a range spanning months
                    2 -> if (startDate != null && endDate != null) {
                        if (toYearMonth(startDate) != toYearMonth(endDate)) {
                            if (toYearMonth(date) != toYearMonth(endDate)) {
                                val lastDay = toYearMonth(date).minusMonths(1L).atEndOfMonth()
                                if (lastDay < startDate || lastDay > endDate || endDate == lastDay) {
                                    return
                                }
                            }
                            dayTextView.setBackgroundResource(R.drawable.cal_continue_bg)
                        }
                    }
                }
            }
        }
    }
}
