// PENDING (helper flight): move to src/test/java/com/zennoto/rentalcars/ui/flight/ once GeneratedActivityBase,
// BaseFragment, ClickHandler, ResultActionHandler, CalendarDayDelegate, CarRentalBase and the data-binding
// mapper compile (this folder is not compiled). All passed against a scratch build in which those were
// trimmed to their flight parts, under a plain BaseApplication.
package com.zennoto.rentalcars.ui.flight

import android.content.Intent
import android.view.View
import app.flights.FlightDefaults
import com.kizitonwose.calendar.view.CalendarView
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.dataprovider.SelectedFlightDateModel
import com.zennoto.rentalcars.ui.flight.FlightScreens.dayCell
import com.zennoto.rentalcars.ui.flight.FlightScreens.idle
import com.zennoto.rentalcars.ui.flight.FlightScreens.open
import com.zennoto.rentalcars.ui.flight.FlightScreens.store
import com.zennoto.rentalcars.ui.flight.calender.CalendarFlightActivity
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlightDatesTest {

    private val month = YearMonth.now().plusMonths(1)

    private fun pick(mode: String, days: List<Int>, leg: FlightModel? = null): CalendarFlightActivity {
        val calendar = open(CalendarFlightActivity::class.java, Intent().putExtra("pick_mode", mode).putExtra("data", leg))
        calendar.findViewById<CalendarView>(R.id.calendarView)!!.scrollToMonth(month)
        idle()
        for (day in days) {
            dayCell(calendar.findViewById<CalendarView>(R.id.calendarView)!!, day)!!.performClick()
            idle()
        }
        calendar.findViewById<View>(R.id.textView21)!!.performClick()
        idle()
        return calendar
    }

    @Test
    fun eachTripTakesItsDaysAndOnlyLegsStayOutOfTheSavedTrip() {
        val saved = SelectedFlightDateModel(month.atDay(5), month.atDay(20))
        store.saveFlightData(FlightModel(null, null, saved))

        // A return needs both days.
        assertFalse(pick("ROUND_TRIP", listOf(12)).isFinishing)

        // One way moves the start and keeps a return that still follows it.
        val oneWay = pick("ONE_WAY", listOf(12))
        assertTrue(oneWay.isFinishing)
        assertEquals("ONE_WAY", shadowOf(oneWay).resultIntent.getStringExtra("pick_mode"))
        assertEquals(SelectedFlightDateModel(month.atDay(12), month.atDay(20)), shadowOf(oneWay).resultIntent.getSerializableExtra("result"))
        assertEquals(SelectedFlightDateModel(month.atDay(12), month.atDay(20)), store.flightData.date)

        // A multi-city leg comes back before and after; the saved trip is left alone.
        val leg = FlightModel(FlightDefaults.defaultFrom, FlightDefaults.defaultTo, null)
        val legDates = pick("MULTI_CITY", listOf(3), leg)
        assertEquals(leg, shadowOf(legDates).resultIntent.getSerializableExtra("data"))
        assertEquals(leg.copy(date = SelectedFlightDateModel(month.atDay(3), null)), shadowOf(legDates).resultIntent.getSerializableExtra("result"))
        assertEquals(SelectedFlightDateModel(month.atDay(12), month.atDay(20)), store.flightData.date)
    }
}
