/*
 * Runs the rental date and time picker screen. onCreate reads the stored date model, parses its
 * dates into pickUpDate and dropOffDate, and positions two seek bars over the R.array.times
 * labels. It also sets up a calendar spanning twelve months ahead, then calls setUpTimes to fill
 * the view model's labels and hourly slots. When the view model's selectedDate becomes "2", the
 * chosen dates and bar labels are saved as JSON under "date_model", and the screen finishes with
 * result 104. The lateinit preferences must be assigned before onCreate, which casts it to
 * SharedPrefsStore. backPressed tells logAppClose in onStop whether the screen was left by going
 * back.
 */
package com.zennoto.rentalcars.ui.calendar

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import app.analytics.isNotLastHourOfDay
import app.analytics.logAppClose
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import app.ui.clicks.CalendarActivityRef
import app.ui.clicks.DaySeekBarListener
import app.ui.clicks.GeneratedActivityBase
import app.ui.clicks.TextSeekBarListener
import binders.MonthHeaderBinder
import app.databinding2.CalendarFragmentBinding
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.SelectedDateModel
import com.zennoto.rentalcars.dataprovider.TimeModel
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.Locale
import logging.Logger

class CalendarActivity4 : GeneratedActivityBase(0) {

    lateinit var preferences: PreferenceStore
    lateinit var binding: CalendarFragmentBinding
    private var pickUpTime: LocalTime? = null
    private var dropOffTime: LocalTime? = null
    private var backPressed: Boolean = false
    private val viewModel: CalendarViewModel by viewModels()
    /**
     * Today when isNotLastHourOfDay() returns true, otherwise tomorrow.
     */
    val defaultPickUpDate = LocalDate.now().plusDays(if (isNotLastHourOfDay()) 0L else 1L)
    private val defaultDropOffDate = LocalDate.now().plusDays(2)
    /**
     * Starts with the same value as defaultPickUpDate; onCreate overwrites it only when the stored
     * date parses.
     */
    @JvmField
    var pickUpDate: LocalDate? =
        LocalDate.now().plusDays(if (isNotLastHourOfDay()) 0L else 1L)
    var dropOffDate: LocalDate? = LocalDate.now().plusDays(2)
    private val dayFormatter = DateTimeFormatter.ofPattern("EEE, dd MMM")
    private val isoDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val hourFormatter = SimpleDateFormat("h a", Locale.ENGLISH)
    private val timeModels = ArrayList<TimeModel>()

    /**
     * Fills the pick-up and drop-off labels and the 24 hourly TimeModel slots. Slots are marked
     * previous only when the pick-up day is today.
     */
    fun setUpTimes() {
        val pickUp = pickUpDate ?: defaultPickUpDate
        val pickLabel = dayFormatter.format(pickUp)
        viewModel.pickUpLabel.value = pickLabel
        Logger.log("setUpPickUpTimes: $pickLabel")

        // Today is compared with the pick-up by their formatted day labels, not as dates, so both
        // must use the "EEE, dd MMM" pattern.
        val today = SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(Date())

        val baseTimes = listOf(
            "12 AM", "1 AM", "2 AM", "3 AM", "4 AM", "5 AM",
            "6 AM", "7 AM", "8 AM", "9 AM", "10 AM", "11 AM",
            "12 PM", "1 PM", "2 PM", "3 PM", "4 PM", "5 PM",
            "6 PM", "7 PM", "8 PM", "9 PM", "10 PM", "11 PM"
        )

        val items = baseTimes.map { time ->
            val model = TimeModel(time = time, isPrevious = false)
            if (today == pickLabel) {
                val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                // For example, at 14:xx the target is 16, so "3 PM" (15) is marked previous and "4
                // PM" (16) is not.
                val targetHour = currentHour + 2
                // split a label like "9 PM" into hour and AM/PM suffix
                val parts = time.split(" ")
                if (parts.size == 2) {
                    val hPart = parts[0]
                    val suffix = parts[1].trim()
                    // A label like "9" gives 9; text before a colon is used when one is present.
                    val hour = hPart.substringBefore(":").toIntOrNull()
                    if (hour != null) {
                        // convert to 24-hour for comparison
                        val hour24 = when {
                            suffix.endsWith("AM", ignoreCase = true) && hour == 12 -> 0
                            suffix.endsWith("PM", ignoreCase = true) && hour < 12 -> hour + 12
                            else -> hour
                        }
                        // hours earlier than two hours from now are marked as previous
                        val preventSelection = targetHour > hour24
                        model.isPrevious = preventSelection
                    } else {
                        model.isPrevious = false
                    }
                } else {
                    model.isPrevious = false
                }
            } else {
                model.isPrevious = false
            }

            model
        }

        viewModel.timeSlots.value = items
        // A missing drop-off date shows the pick-up date, then the default drop-off date.
        val drop = dropOffDate ?: pickUpDate ?: defaultDropOffDate
        val dropLabel = dayFormatter.format(drop)
        viewModel.dropOffLabel.value = dropLabel
    }

    /**
     * The flag is set after super, so onStop reports the exit as a back press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // The title confirms (2): the chosen days and times are saved and the form is told (104);
        // the arrow (1) goes back.
        viewModel.selectedDate.observe(
            this,
            Observer { date ->
                if (date == "2") {
                    val times = resources.getStringArray(R.array.times)
                    val pickUp = pickUpDate ?: defaultPickUpDate
                    // A null drop-off date is saved as the pick-up date. endSeekBar holds the
                    // pick-up time label that onCreate set from startTime, and startSeekBar holds
                    // the drop-off time.
                    val dateModel = SelectedDateModel(isoDateFormatter.format(pickUp),
                        isoDateFormatter.format(dropOffDate ?: pickUp),
                        times[binding.endSeekBar.progress], times[binding.startSeekBar.progress])
                    (preferences as SharedPrefsStore).prefs.edit().putString("date_model", Gson().toJson(dateModel)).apply()
                    // The flag is set so that onStop logs this confirmed exit the same way as a
                    // back press.
                    backPressed = true
                    setResult(104)
                    finish()
                } else if (date == "1") {
                    onBackPressed()
                }
            })
        binding.rangeEndText.setOnClickListener {
        }

        val prefStore = preferences as SharedPrefsStore
        val dateObj = prefStore.getDateModel()
        val pickUpTime = dateObj?.startTime
        val dropOffTime = dateObj?.endTime
        val pickUpDate = dateObj?.startDate
        val dropOffDate = dateObj?.endDate

        // A null or badly formatted stored date throws and is caught, so the field keeps its
        // initial value. A failed pick-up parse also skips the drop-off parse.
        try {
            this.pickUpDate = LocalDate.parse(pickUpDate, isoDateFormatter)
            this.dropOffDate = LocalDate.parse(dropOffDate, isoDateFormatter)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val times = resources.getStringArray(R.array.times)
        timeModels.clear()
        timeModels.addAll(times.map { time -> TimeModel(time, false) })
        // The maximum is size-1, so each progress value indexes times directly.
        binding.endSeekBar.max = times.size - 1
        binding.startSeekBar.max = times.size - 1

        val today = LocalDate.now()
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // The bar index one past the current hour; at 9:xx it is 10.
        val hourIndexDiff = currentHour + 1

        // When the pick-up is today, the bar jumps to that index instead of the stored time, but
        // only if a start time was stored and the index fits the array.
        if (this.pickUpDate == today && hourIndexDiff < times.size) {
            if (pickUpTime != null) {
                binding.endSeekBar.progress = hourIndexDiff
                binding.rangeStartText.text = formatTimeLabel(times[hourIndexDiff])
            }
        } else if (pickUpTime != null) {
            // Other days restore the bar to the stored label's index in times.
            val index = times.indexOf(pickUpTime)
            binding.endSeekBar.progress = index
            binding.rangeStartText.text = formatTimeLabel(times[index])
        }

        binding.endSeekBar.setOnSeekBarChangeListener(DaySeekBarListener(this, today, hourIndexDiff, times))

        if (dropOffTime != null) {
            val index = times.indexOf(dropOffTime)
            binding.startSeekBar.progress = index
            // The stored drop-off label is shown formatted, for example "5pm" as "5:00 PM".
            binding.subtitleText.text = formatTimeLabel(dropOffTime)
        }

        binding.startSeekBar.setOnSeekBarChangeListener(TextSeekBarListener(times, this))

        // The week is rotated to begin on the locale's first day; if that were SUNDAY (ordinal 6),
        // the order would be SUNDAY, then MONDAY through SATURDAY.
        val weekFirstDay = WeekFields.of(Locale.ENGLISH).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values().let { week ->
            val startIndex = weekFirstDay.ordinal
            week.copyOfRange(startIndex, week.size) + week.copyOfRange(0, startIndex)
        }

        val currentMonth = YearMonth.now()
        // The calendar's last month is twelve months after the current one.
        val nextMonth = currentMonth.plusMonths(12)
        val firstDayOfWeek = daysOfWeek.first()

        binding.calendarView.setup(currentMonth, nextMonth, firstDayOfWeek)
        binding.calendarView.scrollToMonth(currentMonth)
        binding.calendarView.dayBinder = CalendarActivityRef(this)
        binding.calendarView.monthHeaderBinder = MonthHeaderBinder()

        // This runs last, so the labels reflect the dates parsed from storage.
        setUpTimes()
    }

    /**
     * The flag is reset after logging, so a later stop is not counted as a back press.
     */
    override fun onStop() {
        super.onStop()
        logAppClose("rental_calendar_screen", backPressed)
        backPressed = false
    }

    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun formatTimeLabel(selected: String): String {
            return if (selected.endsWith("am")) {
                selected.replace("am", ":00 AM")
            } else {
                selected.replace("pm", ":00 PM")
            }
        }
    }
}
