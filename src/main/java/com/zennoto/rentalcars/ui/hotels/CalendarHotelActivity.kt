/*
 * Sets up a calendar running from the current month, scrolls it to the month of a saved pick-up
 * date, and seeds the selection from the stored hotel date model. The selection lives in one
 * field, and updateDateTexts reads only that field, so any code that changes the selection must
 * call it again to refresh the labels. onBackPressed and onStop share the backPressed flag: a back
 * press sets it, and onStop reads it for the close log and then clears it.
 */
package com.zennoto.rentalcars.ui.hotels

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.ui.clicks.GeneratedActivityBase as ScopeBaseActivity
import app.ui.destination.CalendarDayDelegate
import app.ui.destination.CalendarMonthHeaderBinder
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.SelectedDateTimeModel
import com.google.gson.GsonBuilder
import com.kizitonwose.calendar.core.daysOfWeek
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.CalendarLayoutBindingBase
import app.hotels.CalendarHotelClickHandler
import app.hotels.DateFormatterFactory
import app.hotels.DateSelection
import app.hotels.DateFormatsKt.shortDayName
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import app.analytics.DateFormats
import app.analytics.DeserializerAdapter
import app.analytics.logAppClose
import app.analytics.setOnClickAction

/**
 * Hotel date calendar. It shows the stored hotel dates; confirming saves and returns the chosen ones.
 */
@AndroidEntryPoint
class CalendarHotelActivity : ScopeBaseActivity(8) {
    /**
     * Set only by onBackPressed and reset in onStop, so each stop reports whether that particular
     * exit came from the back button.
     */
    var backPressed = false

    @Inject
    lateinit var preferences: PreferenceStore

    /**
     * Both ends start null; onCreate replaces this with the stored dates before the labels are
     * first drawn.
     */
    var selection = DateSelection(null, null)

    val binding by lazy { CalendarLayoutBindingBase.inflate(layoutInflater) }
    private val dateFormatter: DateTimeFormatter by lazy(DateFormatterFactory.DATE_FORMATTER as () -> DateTimeFormatter)

    /**
     * With only a start date, both labels show that start date, and with neither date both are
     * cleared. The departure title is dimmed to half opacity until selection.cachedLabel holds a
     * value.
     */
    fun updateDateTexts() {
        val startText = selection.startDate?.let { dateFormatter.format(it) }
        binding.departureDate.text = startText
        binding.arrivalDate.text =
            selection.endDate?.let { dateFormatter.format(it) } ?: startText
        binding.departureTitle.alpha = if (selection.cachedLabel.value != null) 1.0F else 0.5f
    }


    companion object {
        const val NO_SELECTION = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue)

        val daysOfWeek = daysOfWeek()
        // Header children are matched to weekdays by index, and each child must be a TextView or
        // the cast throws.
        binding.headerLayout.children.forEachIndexed { index, view ->
            view as TextView
            view.text = shortDayName(daysOfWeek[index])
        }

        binding.calendarView.dayBinder = CalendarDayDelegate(this, 1)
        binding.calendarView.monthHeaderBinder = CalendarMonthHeaderBinder(1)

        val currentMonth = YearMonth.now()
        // The first weekday sets where each calendar row begins, which keeps the grid lined up
        // with the header labels filled above.
        val firstDayOfWeek = daysOfWeek.first()

        // The range covers 13 months, from the current month through the same month a year later.
        binding.calendarView.setup(currentMonth, currentMonth.plusMonths(12), firstDayOfWeek)

        // Scroll to the month of the saved pick-up date while it still lies ahead
        val store = preferences as SharedPrefsStore
        // Fallback dates: pick-up one week after the default pick-up time, and return one week
        // after that.
        var dateModel = SelectedDateTimeModel(
            DateFormats.defaultPickupTime().plusDays(7),
            DateFormats.defaultPickupTime().plusDays(7).plusDays(7)
        )
        // An empty or missing string skips parsing, and a stored pick-up that is not after the
        // default pick-up time is ignored. A failure while reading or parsing keeps the fallback.
        try {
            store.prefs.getString("date_model", "")
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    GsonBuilder()
                        .registerTypeAdapter(SelectedDateTimeModel::class.java, DeserializerAdapter(2))
                        .create()
                        .fromJson(it, SelectedDateTimeModel::class.java)
                }
                ?.takeIf { it.pickUp.isAfter(DateFormats.defaultPickupTime()) }
                ?.let { dateModel = it }
        } catch (e: Exception) {
            // keep the default dates
        }
        binding.calendarView.scrollToMonth(YearMonth.from(dateModel.pickUpDate) ?: currentMonth)

        // The shown selection comes from the hotel date model, not from the date_model entry,
        // which is used here only for scrolling.
        val savedDateModel = (preferences as SharedPrefsStore).getHotelDateModel()
        val startDate = savedDateModel.start
        val endDate = savedDateModel.end
        selection = DateSelection(startDate, endDate)
        updateDateTexts()

        binding.closeIcon.setOnClickAction(CalendarHotelClickHandler(this, 0))
        binding.departureTitle.setOnClickAction(CalendarHotelClickHandler(this, 1))
    }

    override fun onStop() {
        super.onStop()
        logAppClose("hotel_calendar_screen", backPressed)
        backPressed = false
    }
}
