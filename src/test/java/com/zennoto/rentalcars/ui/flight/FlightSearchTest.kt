// PENDING (helper flight): move to src/test/java/com/zennoto/rentalcars/ui/flight/ once GeneratedActivityBase,
// BaseFragment, ClickHandler, ResultActionHandler, CalendarDayDelegate, CarRentalBase and the data-binding
// mapper compile (this folder is not compiled). All passed against a scratch build in which those were
// trimmed to their flight parts, under a plain BaseApplication.
package com.zennoto.rentalcars.ui.flight

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.PassengerBindingBase
import app.flights.FlightDefaults
import com.kizitonwose.calendar.view.CalendarView
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.ClassEnum
import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.dataprovider.SelectedFlightDateModel
import com.zennoto.rentalcars.dataprovider.Traveller
import com.zennoto.rentalcars.ui.flight.FlightScreens.answer
import com.zennoto.rentalcars.ui.flight.FlightScreens.dayCell
import com.zennoto.rentalcars.ui.flight.FlightScreens.flightTab
import com.zennoto.rentalcars.ui.flight.FlightScreens.idle
import com.zennoto.rentalcars.ui.flight.FlightScreens.pickAirport
import com.zennoto.rentalcars.ui.flight.FlightScreens.store
import com.zennoto.rentalcars.ui.flight.calender.CalendarFlightActivity
import com.zennoto.rentalcars.ui.flight.destination.WelroNixActivity
import com.zennoto.rentalcars.ui.flight.passengers.PassengerActivity
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The flight tab as a new user meets it: airports through the picker, dates through the calendar,
 * travellers, then the search hands the trip to the partner site in a custom tab.
 */
@RunWith(RobolectricTestRunner::class)
class FlightSearchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    @Test
    fun aNewUsersRoundTripForTwoOpensThePartnerSearch() {
        val (host, fragment) = flightTab()
        val form = fragment.binding
        form.btnAround.performClick()
        form.tvDeparture.performClick()
        answer(host, WelroNixActivity::class.java) { pickAirport(it, "Hel", "HEL") }
        form.tvArrival.performClick()
        answer(host, WelroNixActivity::class.java) { pickAirport(it, "Kennedy", "JFK") }

        val month = YearMonth.now().plusMonths(1)
        form.tvDates.performClick()
        answer(host, CalendarFlightActivity::class.java) {
            it.findViewById<CalendarView>(R.id.calendarView)!!.scrollToMonth(month)
            idle()
            for (day in listOf(10, 15)) {
                dayCell(it.findViewById<CalendarView>(R.id.calendarView)!!, day)!!.performClick()
                idle()
            }
            it.findViewById<View>(R.id.textView21)!!.performClick()
        }

        form.tvPassengers.performClick()
        answer(host, PassengerActivity::class.java) {
            val passengers = DataBindingUtil.findBinding<PassengerBindingBase>(it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
            passengers.ivAdultsAdd.performClick()
            passengers.confirmText.performClick()
        }
        assertEquals("Helsinki-Vantaa (HEL)", form.tvDeparture.text.toString())
        assertEquals("2 travellers, Economy", form.tvPassengers.text.toString())

        form.btnSearch.performClick()
        idle()
        val tab = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(
            "https://www.kayak.com/in?a=YOUR_AFFILIATE_ID&encoder=27_1&enc_cid=-1&enc_pid=deeplink" +
                "&url=/flights/HEL-JFK/${month.atDay(10)}/${month.atDay(15)}/economy/2adults",
            tab.dataString
        )
    }

    @Test
    fun theSearchChecksEveryLegAndSpellsOutTheTravellers() {
        val app = RuntimeEnvironment.getApplication()
        val (host, fragment) = flightTab()
        fragment.binding.btnSearch.performClick()
        idle()
        assertNull(shadowOf(host).nextStartedActivity)
        for (alert in listOf(R.string.destination_alert_departure, R.string.destination_alert_arrival, R.string.same_destination_alert)) {
            assertTrue(ShadowToast.showedToast(app.getString(alert)))
        }

        val start = LocalDate.now().plusDays(3)
        store.saveFlightData(FlightModel(FlightDefaults.defaultFrom, FlightDefaults.defaultTo, SelectedFlightDateModel(start, start.plusDays(4))))
        store.travellerDetails = Traveller(2, 1, 1, ClassEnum.FIRST)
        fragment.binding.btnSearch.performClick()
        idle()
        assertEquals(
            "https://www.kayak.com/in?a=YOUR_AFFILIATE_ID&encoder=27_1&enc_cid=-1&enc_pid=deeplink" +
                "&url=/flights/NYC-LAX/$start/first/2adults/children-11-1L",
            shadowOf(host).nextStartedActivity.dataString
        )
    }
}
