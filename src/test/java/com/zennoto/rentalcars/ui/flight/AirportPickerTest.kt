// PENDING (helper flight): move to src/test/java/com/zennoto/rentalcars/ui/flight/ once GeneratedActivityBase,
// BaseFragment, ClickHandler, ResultActionHandler, CalendarDayDelegate, CarRentalBase and the data-binding
// mapper compile (this folder is not compiled). All passed against a scratch build in which those were
// trimmed to their flight parts, under a plain BaseApplication.
package com.zennoto.rentalcars.ui.flight

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.WelroNixModel
import com.zennoto.rentalcars.ui.flight.FlightScreens.clickRow
import com.zennoto.rentalcars.ui.flight.FlightScreens.open
import com.zennoto.rentalcars.ui.flight.FlightScreens.pickAirport
import com.zennoto.rentalcars.ui.flight.FlightScreens.rows
import com.zennoto.rentalcars.ui.flight.FlightScreens.store
import com.zennoto.rentalcars.ui.flight.destination.WelroNixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AirportPickerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    private fun picker(end: String) = open(WelroNixActivity::class.java, Intent().putExtra("from", end))

    @Test
    fun aPickIsSavedToTheTripAndTheHistoryWhichTheNextPickerStartsWith() {
        val arrival = picker("ARRIVAL")
        assertEquals(arrival.getString(R.string.arrival_location), arrival.findViewById<TextView>(R.id.textView56)!!.text.toString())
        assertEquals(emptyList<String>(), rows(arrival))
        pickAirport(arrival, "Hel", "HEL")
        assertEquals(Activity.RESULT_OK, shadowOf(arrival).resultCode)
        assertEquals("ARRIVAL", shadowOf(arrival).resultIntent.getStringExtra("from"))
        assertEquals("HEL", (shadowOf(arrival).resultIntent.getSerializableExtra("result") as WelroNixModel).apicode)
        assertEquals("HEL", store.flightData.arrival?.apicode)

        // The departure picker lists the history; the arrival's airport is refused there.
        val departure = picker("DEPARTURE")
        assertEquals(listOf("HEL"), rows(departure))
        clickRow(departure.findViewById(R.id.desrecycler)!!, 0)
        assertTrue(ShadowToast.showedToast(departure.getString(R.string.same_destination_alert)))
        assertFalse(departure.isFinishing)
        pickAirport(departure, "Kennedy", "JFK")
        assertEquals(listOf("HEL", "JFK"), store.flightRecentSearches!!.map { it.apicode })
    }
}
