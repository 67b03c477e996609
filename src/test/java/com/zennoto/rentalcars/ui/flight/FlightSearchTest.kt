/*
 * Runs the flight tab through its child screens with the FlightScreens helpers. Each tap on a form
 * field starts a screen for a result; answer then builds that screen, lets the block act on it and
 * feeds its result back to the main screen, so the form changes only after answer returns. Because
 * answer also checks the started screen's class and that it is finishing, a refused pick must be
 * followed by a valid pick or a back press inside the same block. Airport searches go to the
 * server StandInServer starts once per class. The search button's result is checked as a VIEW
 * intent on the main screen.
 */
package com.zennoto.rentalcars.ui.flight

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PassengerBindingBase
import com.kizitonwose.calendar.view.CalendarView
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.ui.flight.FlightScreens.answer
import com.zennoto.rentalcars.ui.flight.FlightScreens.dayCell
import com.zennoto.rentalcars.ui.flight.FlightScreens.flightTab
import com.zennoto.rentalcars.ui.flight.FlightScreens.idle
import com.zennoto.rentalcars.ui.flight.FlightScreens.pickAirport
import com.zennoto.rentalcars.ui.flight.FlightScreens.rows
import com.zennoto.rentalcars.ui.flight.calender.CalendarFlightActivity
import com.zennoto.rentalcars.ui.flight.destination.WelroNixActivity
import com.zennoto.rentalcars.ui.flight.passengers.PassengerActivity
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The flight tab as a new user meets it from the main screen: airports through the picker, dates
 * through the calendar, travellers, then the search hands the trip to the partner site in a custom
 * tab.
 */
@RunWith(RobolectricTestRunner::class)
class FlightSearchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    /**
     * The passenger screen's content view is data-bound; findBinding on its first child returns
     * the binding already attached, so the clicks hit the views on screen.
     */
    private fun passengers(screen: PassengerActivity) =
        DataBindingUtil.findBinding<PassengerBindingBase>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    @Test
    fun aNewUsersRoundTripForTwoOpensThePartnerSearch() {
        val (main, fragment) = flightTab()
        val form = fragment.binding
        // Round trip, so the search address below carries both a departure and a return date.
        form.btnAround.performClick()
        form.tvDeparture.performClick()
        answer(main, WelroNixActivity::class.java) { pickAirport(it, "Hel", "HEL") }
        form.tvArrival.performClick()
        answer(main, WelroNixActivity::class.java) { pickAirport(it, "Kennedy", "JFK") }

        // Next month keeps both days in the future; dayCell looks only in the first month the
        // calendar shows, hence the scroll.
        val month = YearMonth.now().plusMonths(1)
        form.tvDates.performClick()
        answer(main, CalendarFlightActivity::class.java) {
            it.findViewById<CalendarView>(R.id.calendarView)!!.scrollToMonth(month)
            idle()
            // The first tap sets the departure day 10 and the second the return day 15; the
            // address below carries them in that order.
            for (day in listOf(10, 15)) {
                dayCell(it.findViewById<CalendarView>(R.id.calendarView)!!, day)!!.performClick()
                idle()
            }
            // textView21 confirms the range, so the calendar finishes and answer can pass its
            // result back.
            it.findViewById<View>(R.id.textView21)!!.performClick()
        }

        form.tvPassengers.performClick()
        answer(main, PassengerActivity::class.java) {
            // One add on top of the single default adult gives 2, read back as "2 travellers,
            // Economy".
            passengers(it).ivAdultsAdd.performClick()
            passengers(it).confirmText.performClick()
        }
        assertEquals("Helsinki-Vantaa (HEL)", form.tvDeparture.text.toString())
        assertTrue(form.tvArrival.text.endsWith("(JFK)"))
        assertEquals("2 travellers, Economy", form.tvPassengers.text.toString())

        form.btnSearch.performClick()
        idle()
        val tab = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // The route HEL-JFK, the two days as ISO dates from month.atDay, the economy cabin and
        // 2adults all come from the form state set above.
        assertEquals(
            "https://www.kayak.com/in?a=YOUR_AFFILIATE_ID&encoder=27_1&enc_cid=-1&enc_pid=deeplink" +
                "&url=/flights/HEL-JFK/${month.atDay(10)}/${month.atDay(15)}/economy/2adults",
            tab.dataString
        )
    }

    @Test
    fun thePickerStartsWithTheHistoryAndARefusedPickKeepsTheTripTheFormShows() {
        val (main, fragment) = flightTab()
        fragment.binding.tvDeparture.performClick()
        answer(main, WelroNixActivity::class.java) { pickAirport(it, "Hel", "HEL") }
        fragment.binding.tvArrival.performClick()
        answer(main, WelroNixActivity::class.java) {
            // Before any text is typed, the picker lists only the history: HEL, picked a moment
            // ago.
            assertEquals(listOf("HEL"), rows(it))
            val list = it.findViewById<RecyclerView>(R.id.desrecycler)!!
            list.scrollToPosition(0)
            idle()
            // HEL again as arrival equals the departure, so it is refused with a toast and the
            // screen stays open.
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle(1_000)
            assertTrue(ShadowToast.showedToast(it.getString(R.string.same_destination_alert)))
            assertFalse(it.isFinishing)
            // A valid pick finishes the screen, which answer requires.
            pickAirport(it, "Kennedy", "JFK")
        }
        // Recent searches keep the pick order: HEL, then JFK.
        assertEquals(listOf("HEL", "JFK"), FlightScreens.store.flightRecentSearches!!.map { it.apicode })

        // A refused departure, then back: the search leaves from the departure the form still shows.
        fragment.binding.tvDeparture.performClick()
        answer(main, WelroNixActivity::class.java) {
            val list = it.findViewById<RecyclerView>(R.id.desrecycler)!!
            // JFK as departure equals the arrival and is refused the same way.
            list.findViewHolderForAdapterPosition(rows(it).indexOf("JFK"))!!.itemView.performClick()
            idle(1_000)
            assertFalse(it.isFinishing)
            // Back finishes the picker without a pick, which satisfies answer's finishing check
            // and leaves the form on HEL.
            it.onBackPressedDispatcher.onBackPressed()
        }
        assertEquals("Helsinki-Vantaa (HEL)", fragment.binding.tvDeparture.text.toString())
        fragment.binding.btnSearch.performClick()
        idle()
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.contains("/flights/HEL-JFK/"))
    }

    @Test
    fun aMultiCityLegWithoutAnArrivalIsRefused() {
        val (main, fragment) = flightTab()
        // The second leg leaves from the first one's arrival and has none of its own.
        fragment.binding.btnMC.performClick()
        // After switching to multi-city, one add gives the two legs counted below.
        fragment.binding.btnAdd.performClick()
        idle()
        assertEquals(2, fragment.flightViewModel.navigation.value!!.size)
        fragment.binding.btnSearch.performClick()
        idle()
        // No intent is started: the search stops at validation and shows the arrival alert
        // instead.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(main.getString(R.string.destination_alert_arrival), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTenthTravellerIsRefused() {
        val (main, fragment) = flightTab()
        fragment.binding.tvPassengers.performClick()
        answer(main, PassengerActivity::class.java) {
            // Starting from one adult, the ninth tap would make ten, so it is refused with the
            // max-travellers toast and 9 remain.
            repeat(9) { _ -> passengers(it).ivAdultsAdd.performClick() }
            idle()
            assertTrue(ShadowToast.showedToast(it.getString(R.string.error_max_travellers)))
            passengers(it).confirmText.performClick()
        }
        assertEquals("9 travellers, Economy", fragment.binding.tvPassengers.text.toString())
    }
}
