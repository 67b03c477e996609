/*
 * Lets the user pick flight dates on a calendar spanning the current month and the next twelve,
 * then returns them to the calling screen as an activity result. The trip type from the intent
 * decides where dates come from and where they go. One-way and round trips read and save them in
 * the stored flight data, while a multi-city leg reads and returns the intent's flight. Taps pass
 * through selectDay into selectedDates, and setting the view model's selectedDate makes its
 * observer refresh the labels. screenTracked is set on load, back press and confirm, passed to
 * logAppClose in onStop, then cleared.
 */
package com.zennoto.rentalcars.ui.flight.calender

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.children
import app.ui.clicks.GeneratedActivityBase
import app.ui.destination.CalendarDayDelegate
import app.ui.destination.CalendarMonthHeaderBinder
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.dataprovider.SelectedFlightDateModel
import app.databinding2.CalendarFlightBinding
import app.hotels.DateSelection
import app.hotels.DateFormatsKt
import app.analytics.logAppClose
import app.analytics.setOnClickAction
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import app.flight.TripType
import com.kizitonwose.calendar.core.daysOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject

class CalendarFlightActivity : GeneratedActivityBase(5)
{
    companion object
    {
        const val defaultIndex = 0
    }

    @Inject
    lateinit var preferences: PreferenceStore

    private val binding by lazy { CalendarFlightBinding.inflate(layoutInflater) }
    private val viewModel: CalendarFlightViewModel by viewModels()
    private val dateFormatter by lazy { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM) }

    /**
     * Read again from the intent on each access; null when the extra is missing or is not a
     * FlightModel.
     */
    private val flight: FlightModel?
        get() = intent.getSerializableExtra("data") as? FlightModel

    /**
     * Null without the extra; a name that is not a TripType constant makes valueOf throw on first
     * use.
     */
    private val tripType: TripType? by lazy { intent.getStringExtra("pick_mode")?.let { TripType.valueOf(it) } }

    /**
     * Replaced as a whole by selectDay and loadSelectedDates.
     */
    var selectedDates = DateSelection(null, null)
    private var screenTracked = false

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        loadSelectedDates()

        val daysOfWeek = daysOfWeek()
        // Pairs header views with days by index, so the header needs no more children than there
        // are days, and each child must be a TextView. The list's first day is also passed to
        // setup, so the headers line up with the grid columns.
        for ((index, textView) in binding.calendarhead.children.withIndex()) { (textView as TextView).text = DateFormatsKt.shortDayName(daysOfWeek[index]) }

        binding.calendarView.dayBinder = CalendarDayDelegate(this, 0)
        binding.calendarView.monthHeaderBinder = CalendarMonthHeaderBinder(0)

        val currentMonth = YearMonth.now()
        // Twelve months after the current one, so thirteen months are shown in all.
        val maxMonth = currentMonth.plusMonths(12L)

        binding.calendarView.setup(currentMonth, maxMonth, daysOfWeek.first())
        binding.calendarView.scrollToMonth(currentMonth)

        binding.titleText.text = getString(R.string.select_date)

        // With no trip type the end label is blank.
        binding.endDateLabel.text = when(tripType)
        {
            TripType.ROUND_TRIP -> getString(R.string.returns)
            TripType.MULTI_CITY -> getString(R.string.returns)
            TripType.ONE_WAY -> getString(R.string.arrival)
            else -> ""
        }

        // Each assignment to selectedDate refreshes the labels, even the same day again. The
        // direct call below covers the first draw, since nothing has been set yet.
        viewModel.selectedDate.observe(this) { updateDateLabels() }

        loadSelectedDates()
        updateDateLabels()

        binding.imageView15.setOnClickAction { finish() }
        binding.textView21.setOnClickAction { confirmDates() }
    }

    override fun onBackPressed()
    {
        super.onBackPressed()
        // Set after super so the back press is logged as tracked when onStop follows.
        screenTracked = true
    }

    override fun onStop()
    {
        super.onStop()
        logAppClose("flight_calendar_screen", screenTracked)
        // Reset so a later stop with no new load, back press or confirm logs false.
        screenTracked = false
    }

    private fun updateDateLabels()
    {
        val startText = selectedDates.startDate?.let(dateFormatter::format)
        binding.startDateText.text = startText
        // Without an end date the start date is shown in both places
        binding.endDateText.text = (selectedDates.endDate?.let(dateFormatter::format) ?: startText)
        // Dims the confirm button for a round trip until the selection's cachedLabel has a value;
        // confirmDates applies the same test before returning.
        binding.textView21.alpha = if (tripType == TripType.ROUND_TRIP && selectedDates.cachedLabel.value == null) 0.5f else 1f
    }

    /**
     * A tapped day (FlightCalendarHolder): a round trip's second day after its start ends the range;
     * any other day starts a new selection. The calendar and the date labels are redrawn.
     */
    fun selectDay(date: LocalDate)
    {
        val start = selectedDates.startDate
        // Take a round trip with a start on the 10th and no end. Tapping the 14th gives 10 to 14.
        // Tapping the 10th or the 8th, or any day once both ends are set, starts again from that
        // day.
        selectedDates =
            if (tripType == TripType.ROUND_TRIP && start != null && selectedDates.endDate == null && date.isAfter(start)) DateSelection(start, date)
            else DateSelection(date, null)
        // selectedDates is replaced first so the label refresh set off by the next line reads the
        // new range.
        binding.calendarView.notifyCalendarChanged()
        viewModel.selectedDate.value = date
    }

    /**
     * Returns the picked days under "result" with the trip type back under "pick_mode". A
     * multi-city leg comes back as its flight before ("data") and after ("result"); the other trips
     * store their dates in the flight data. A round trip needs both days (the button is dimmed until
     * then).
     */
    private fun confirmDates()
    {
        val start = selectedDates.startDate ?: return
        if (tripType == TripType.ROUND_TRIP && selectedDates.cachedLabel.value == null) return
        screenTracked = true
        val result = Intent().putExtra("pick_mode", tripType?.name)
        if (tripType == TripType.MULTI_CITY)
        {
            result.putExtra("data", flight)
            result.putExtra("result", flight?.copy(date = SelectedFlightDateModel(start, null)))
        }
        else
        {
            // Throws ClassCastException if the injected store is any other PreferenceStore.
            val store = preferences as SharedPrefsStore
            val flightData = store.flightData
            // A one-way pick keeps the stored return day while it still follows the new start.
            val end = selectedDates.endDate ?: flightData.date?.end?.takeIf { it.isAfter(start) }
            // For example, a stored return on the 20th is kept for a new start on the 15th and
            // dropped for a start on the 22nd.
            val dates = SelectedFlightDateModel(start, end)
            // Stored before finishing, so the saved flight data already holds the returned dates.
            store.saveFlightData(flightData.copy(date = dates))
            result.putExtra("result", dates)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    private fun loadSelectedDates()
    {
        screenTracked = true
        val date = (preferences as SharedPrefsStore).flightData.date

        // Any other trip type, including none, leaves selectedDates as it was.
        when (tripType)
        {
            // A one-way pick ignores any stored end day.
            TripType.ONE_WAY -> selectedDates = DateSelection(date?.start, null)

            TripType.ROUND_TRIP -> selectedDates = DateSelection(date?.start, date?.end)

            TripType.MULTI_CITY -> selectedDates = DateSelection(flight?.date?.start, null)

            else -> {}
        }
    }
}
