/*
 * Checks the flight form fragment and the leg updater. The first test seeds the store with a trip
 * and a traveller mix and opens the tab through FlightScreens.flightTab. It reads the form's
 * texts, then builds multi-city legs with the buttons and reads them back from the view model's
 * navigation LiveData, which both the list and the picker intent follow. The second test drives
 * FlightListUpdater directly on a FlightViewModel built over the same store, with no screen, to
 * pin how an edit to one leg changes the others.
 */
package com.zennoto.rentalcars.ui.flight

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DateFormats
import app.flightlist.FlightListAdapter
import app.flight.FlightListUpdater
import app.flights.FlightDefaults
import com.zennoto.rentalcars.dataprovider.ClassEnum
import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.dataprovider.SelectedFlightDateModel
import com.zennoto.rentalcars.dataprovider.Traveller
import com.zennoto.rentalcars.ui.flight.FlightScreens.flightTab
import com.zennoto.rentalcars.ui.flight.FlightScreens.idle
import com.zennoto.rentalcars.ui.flight.FlightScreens.store
import com.zennoto.rentalcars.ui.flight.destination.WelroNixActivity
import com.zennoto.rentalcars.ui.flight.main.FlightViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class FlightFormTest {

    /**
     * Twenty days ahead keeps the start and the legs a few days after it in the future, whatever
     * day the test runs.
     */
    private val start = LocalDate.now().plusDays(20)

    @Test
    fun theFormShowsTheSavedTripAndEditsUpToSixLegs() {
        store.saveFlightData(FlightModel(FlightDefaults.defaultFrom, FlightDefaults.defaultTo, SelectedFlightDateModel(start, start.plusDays(7))))
        // 2 adults, 1 child and 0 infants add up to the "3 travellers, Business" text checked
        // below.
        store.travellerDetails = Traveller(2, 1, 0, ClassEnum.BUSINESS)
        val (host, fragment) = flightTab()
        val form = fragment.binding
        assertEquals("New York (NYC)", form.tvDeparture.text.toString())
        assertEquals("Los Angeles Intl (LAX)", form.tvArrival.text.toString())
        assertEquals(DateFormats.formatDate(start), form.tvDates.text.toString())
        assertEquals("3 travellers, Business", form.tvPassengers.text.toString())

        // Multi-city starts from the saved trip; each added leg leaves from the last arrival a day
        // later, up to six legs.
        form.btnMC.performClick()
        // Six taps probe the cap; the size below shows the list stops at six legs.
        repeat(6) { form.btnAdd.performClick() }
        idle()
        val legs = fragment.flightViewModel.navigation.value!!
        assertEquals(6, legs.size)
        // Leg 1 leaves from leg 0's arrival, the default To airport.
        assertEquals(FlightDefaults.defaultTo, legs[1].departure)
        // Leg 5 starts on start + 5 days: each leg after the first adds one day.
        assertEquals(start.plusDays(5), legs[5].date?.start)
        assertEquals(View.VISIBLE, form.rvFlights.visibility)

        // A leg's departure opens the picker for that leg; its close icon removes it.
        val list: RecyclerView = form.rvFlights
        list.scrollToPosition(5)
        idle()
        // Scrolling first and idling ensures the holder at position 5 is bound before it is cast.
        val row = list.findViewHolderForAdapterPosition(5) as FlightListAdapter.FlightHolder
        row.binding.bodyView.performClick()
        val picker = shadowOf(host).nextStartedActivity
        assertEquals(WelroNixActivity::class.java.name, picker.component?.className)
        assertEquals("DEPARTURE", picker.getStringExtra("from"))
        // The picker receives the leg itself, and the check compares it by equality.
        assertEquals(legs[5], picker.getSerializableExtra("data"))
        row.binding.rightIcon.performClick()
        idle()
        // Removing leg 5 leaves the first five legs unchanged and in order.
        assertEquals(legs.take(5), fragment.flightViewModel.navigation.value)
    }

    @Test
    fun anEditedLegLosesAnArrivalEqualToItsDepartureAndLaterDatesOutOfOrder() {
        val viewModel = FlightViewModel(RuntimeEnvironment.getApplication(), store)
        val legs = (0..2).map { FlightModel(FlightDefaults.defaultFrom, FlightDefaults.defaultTo, SelectedFlightDateModel(start.plusDays(it.toLong()), null)) }
        viewModel.navigation.value = legs
        // Every leg leaves from defaultFrom, so setting leg 1's arrival to defaultFrom makes it
        // equal its departure.
        FlightListUpdater(viewModel, legs[1], legs[1].copy(arrival = FlightDefaults.defaultFrom)).update()
        idle()
        // The arrival is dropped to null while the rest of the edited leg stays as it was.
        assertEquals(legs[1].copy(arrival = null), viewModel.navigation.value!![1])
        // Moves leg 0 to start + 1, the day leg 1 already had, while leg 2 sits at start + 2.
        FlightListUpdater(viewModel, legs[0], legs[0].copy(date = SelectedFlightDateModel(start.plusDays(1), null))).update()
        idle()
        // Both later legs lose their dates: the result reads [start + 1, null, null].
        assertEquals(listOf(start.plusDays(1), null, null), viewModel.navigation.value!!.map { it.date?.start })
    }
}
