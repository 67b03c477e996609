/*
 * Handles results from the flight screen's picker activities, and kind picks which result is
 * expected: 0 a traveller, 1 and 2 dates, 3 a departure or arrival location, and any other kind an
 * edited leg. Every branch acts only when the result code is -1, which is Activity.RESULT_OK, and
 * ignores the result otherwise. Picked values are formatted into the fragment's view model fields,
 * while changed legs go to FlightListUpdater in a coroutine on Dispatchers.IO. Mode strings in the
 * extras are TripType constant names read back with TripType.valueOf.
 */
package app.flight

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.analytics.DateFormats
import app.analytics.formatLocation
import com.zennoto.rentalcars.dataprovider.WelroNixModel
import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.dataprovider.SelectDateModel
import com.zennoto.rentalcars.dataprovider.SelectedFlightDateModel
import com.zennoto.rentalcars.dataprovider.Traveller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FlightResultHandler(
    private val fragment: FlightFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == -1) {
                    // This cast is not nullable, so a result without intent data or without the
                    // "data" extra throws here.
                    val traveller = result.data?.getSerializableExtra("data") as Traveller
                    val vm = fragment.flightViewModel
                    vm.updateTravellerSummary(fragment.requireContext(), traveller)
                }
            }

            1 -> {
                if (result.resultCode == -1) {
                    val mode = result.data?.getStringExtra("pick_mode")
                    // A missing mode skips every branch, while an unknown name makes
                    // TripType.valueOf throw IllegalArgumentException.
                    val tripType = mode?.let { TripType.valueOf(it) }
                    when (tripType) {
                        TripType.ROUND_TRIP, TripType.ONE_WAY -> {
                            val trip = result.data?.getSerializableExtra("result")
                            // This branch accepts only SelectedFlightDateModel and kind 2 accepts
                            // only SelectDateModel, so a result of any other type is dropped
                            // without changing the dates.
                            if (trip is SelectedFlightDateModel) {
                                val vm = fragment.flightViewModel
                                vm.startDate.set(DateFormats.formatDate(trip.start))
                                vm.endDate.set(DateFormats.formatDate(trip.end))
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            2 -> {
                if (result.resultCode == -1) {
                    val mode = result.data?.getStringExtra("pick_mode")
                    val tripType = mode?.let { TripType.valueOf(it) }
                    when (tripType) {
                        TripType.ROUND_TRIP, TripType.ONE_WAY -> {
                            val trip = result.data?.getSerializableExtra("result")
                            if (trip is SelectDateModel) {
                                val vm = fragment.flightViewModel
                                vm.startDate.set(DateFormats.formatDate(trip.start))
                                vm.endDate.set(DateFormats.formatDate(trip.end))
                            }
                        }
                        TripType.MULTI_CITY -> {
                            // The flag is set even when no new leg comes back.
                            fragment.closeEventLogged = true
                            // "data" holds the leg being replaced, which may be null, and "result"
                            // holds the new leg; the update runs only when the new leg is present.
                            val returnData = result.data?.getSerializableExtra("data") as? FlightModel
                            val returnFlight = result.data?.getSerializableExtra("result") as? FlightModel
                            val vm = fragment.flightViewModel
                            if (returnFlight != null) {
                                vm.viewModelScope.launch(Dispatchers.IO) {
                                    FlightListUpdater.with(vm, returnData, returnFlight)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            3 -> {
                if (result.resultCode == -1) {
                    val welroNix = result.data?.getSerializableExtra("result") as? WelroNixModel
                    if (welroNix != null) {
                        val from = result.data?.getStringExtra("from")
                        // "from" decides which view model field receives the formatted location,
                        // and any other name leaves both fields unchanged.
                        val tripType = from?.let { TripType.valueOf(it) }
                        when (tripType) {
                            TripType.DEPARTURE -> {
                                val vm = fragment.flightViewModel
                                vm.departure.set(formatLocation(welroNix))
                            }
                            TripType.ARRIVAL -> {
                                val vm = fragment.flightViewModel
                                vm.arrival.set(formatLocation(welroNix))
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            else -> {
                // Performs the same leg update as the MULTI_CITY branch, but without checking the
                // trip type or setting closeEventLogged.
                if (result.resultCode == -1) {
                    val newFlight = result.data?.getSerializableExtra("result") as? FlightModel
                    if (newFlight != null) {
                        val oldFlight = result.data?.getSerializableExtra("data") as? FlightModel
                        val vm = fragment.flightViewModel
                        vm.viewModelScope.launch(Dispatchers.IO) {
                            FlightListUpdater.with(vm, oldFlight, newFlight)
                        }
                    }
                }
            }
        }
    }
}
