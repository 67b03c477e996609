/*
 * Carries out flight-screen actions for FlightFragment, and the constructor's kind picks the
 * behaviour. Kind 0 loads a flight list into the fragment's adapter, kind 1 shows a string
 * resource as a short toast, and any other kind treats the argument as a TripType action. Those
 * actions launch pickers through the fragment's result launchers, append a leg to the view model's
 * navigation list, or validate the legs and build a search URL. A valid search opens that URL,
 * logs events and then starts a session in the view model's scope.
 */
package app.flight

import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import app.analytics.logExitClick
import app.analytics.openInChrome
import app.flightlist.FlightListAdapter
import logging.Logger
import app.preferences.SharedPrefsStore
import app.util.StringUtils
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.dataprovider.SelectedFlightDateModel
import com.zennoto.rentalcars.ui.flight.calender.CalendarFlightActivity
import com.zennoto.rentalcars.ui.flight.destination.WelroNixActivity
import com.zennoto.rentalcars.ui.flight.passengers.PassengerActivity
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.launch

internal class FlightActionHandler(
    private val fragment: FlightFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val flights = arg as List<FlightModel>
                val adapter = fragment.flightLazy.value as FlightListAdapter
                // multipleItems is true only for two or more legs, so a one-leg list sets it
                // false.
                adapter.multipleItems = flights.size > 1
                adapter.setItems(flights)
            }

            1 -> {
                // arg must be a Number holding a string resource id, such as the R.string values
                // passed by the search validation below.
                val message = fragment.getString((arg as Number).toInt())
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }

            else -> {
                // A null action, or one not listed here such as MULTI_CITY, ROUND_TRIP or ONE_WAY,
                // reaches the empty else branch and does nothing.
                val action = arg as TripType?
                when (action) {
                    TripType.DEPARTURE -> {
                        // Every branch that opens another screen sets closeEventLogged first,
                        // while ADD_FLIGHT and unmatched actions leave it unchanged.
                        fragment.closeEventLogged = true
                        val intent = Intent(fragment.requireActivity(), WelroNixActivity::class.java)
                        // The "from" value is a TripType constant name, which is the form the
                        // result handler's location branch parses with TripType.valueOf to choose
                        // departure or arrival.
                        intent.putExtra("from", "DEPARTURE")
                        fragment.fourthResultLauncher.launch(intent)
                    }

                    TripType.ARRIVAL -> {
                        fragment.closeEventLogged = true
                        val intent = Intent(fragment.requireActivity(), WelroNixActivity::class.java)
                        intent.putExtra("from", "ARRIVAL")
                        fragment.fourthResultLauncher.launch(intent)
                    }

                    TripType.DATE -> {
                        fragment.closeEventLogged = true
                        val intent = Intent(fragment.requireActivity(), CalendarFlightActivity::class.java)
                        // pick_mode carries the current trip type's constant name, and the date
                        // result branches read it back with TripType.valueOf.
                        intent.putExtra("pick_mode", fragment.flightViewModel.getTripType().name)
                        fragment.secondResultLauncher.launch(intent)
                    }

                    TripType.PASSENGERS -> {
                        fragment.closeEventLogged = true
                        val intent = Intent(fragment.requireActivity(), PassengerActivity::class.java)
                        fragment.firstResultLauncher.launch(intent)
                    }

                    TripType.ADD_FLIGHT -> {
                        val navigation = fragment.flightViewModel.navigation
                        // Works on a copy, or on a new empty list when navigation holds null, so
                        // the stored list is not changed in place; the copy is assigned back at
                        // the end.
                        val flights = navigation.value?.toMutableList() ?: mutableListOf()
                        // Allows at most six legs: with six or more already present, the action is
                        // ignored and no message is shown.
                        if (flights.size >= 6) {
                            return
                        }
                        // The new leg is seeded from the last one: it starts the day after the
                        // last leg's start, ends one day later, and takes the last arrival as its
                        // first FlightModel argument. For example, a last leg starting on the 10th
                        // gives a new leg from the 11th to the 12th, and with an empty list every
                        // seeded value is null.
                        val baseFlight = flights.lastOrNull()
                        val departure = baseFlight?.date?.start?.plusDays(1)
                        val arrival = baseFlight?.arrival
                        val returnDate = departure?.plusDays(1)
                        val date = SelectedFlightDateModel(departure, returnDate)
                        flights.add(FlightModel(arrival, null, date))
                        navigation.value = flights
                    }

                    TripType.SEARCH -> {
                        fragment.closeEventLogged = true
                        val viewModel = fragment.flightViewModel
                        val alertHandler = FlightActionHandler(fragment, 1)

                        val result = viewModel.navigation.value?.toMutableList() ?: mutableListOf()
                        val tripType = viewModel.getTripType()
                        // Only MULTI_CITY searches the legs kept in navigation, and every other
                        // trip type replaces them with the single leg stored in preferences.
                        if (tripType != TripType.MULTI_CITY) {
                            result.clear()
                            result.add((viewModel.preferences as SharedPrefsStore).getFlightData())
                        }

                        var searchUrl: String? = null
                        // An empty leg list shows one alert and leaves searchUrl null, so nothing
                        // after the validation runs.
                        if (result.isEmpty()) {
                            alertHandler(R.string.flight_alert)
                        } else {
                            var allValid = true
                            // Each leg shows one toast per failed check, so a leg missing both its
                            // departure and its start date shows two. Any failure clears allValid,
                            // and then no URL is built.
                            for (item in result) {
                                if (item.departure == null ||
                                    item.arrival == null ||
                                    item.departure?.apicode == item.arrival?.apicode ||
                                    item.date?.start == null
                                ) {
                                    if (item.departure == null) {
                                        alertHandler(R.string.destination_alert_departure)
                                    }
                                    if (item.arrival == null) {
                                        alertHandler(R.string.destination_alert_arrival)
                                    }
                                    // The same-destination alert needs both ends present, because
                                    // two null apicode values also compare equal.
                                    if (item.departure != null && item.arrival != null &&
                                        item.departure?.apicode == item.arrival?.apicode
                                    ) {
                                        alertHandler(R.string.same_destination_alert)
                                    }
                                    if (item.date?.start == null) {
                                        alertHandler(R.string.date_alert)
                                    }
                                    allValid = false
                                }
                            }

                            if (allValid) {
                                val storedPrefs = viewModel.preferences as SharedPrefsStore
                                val traveller = storedPrefs.getTravellerDetails()

                                val region =
                                    storedPrefs.getRegionObj()?.fullDomainName ?: "http://www.kayak.com/"
                                val cleanedRegion = (region + "in").replace("http://", "https://")

                                val cabinClass = traveller.classType.classID

                                // Each leg appends one segment. Ordinal 0 gives
                                // "/FROM-TO/start/end", ordinal 1 drops the end date, ordinal 2
                                // adds "-h" after the start, and any other ordinal resets
                                // flightPart to empty.
                                var flightPart = ""
                                for (item in result) {
                                    // Segment format follows the trip type's declaration order
                                    when (tripType.ordinal) {
                                        0 ->
                                            flightPart = "$flightPart/${item.departure?.apicode}-${item.arrival?.apicode}/${item.date?.start}/${item.date?.end}"

                                        1 ->
                                            flightPart = "$flightPart/${item.departure?.apicode}-${item.arrival?.apicode}/${item.date?.start}"

                                        2 ->
                                            flightPart = "$flightPart/${item.departure?.apicode}-${item.arrival?.apicode}/${item.date?.start}-h"

                                        else -> flightPart = ""
                                    }
                                }

                                val adults = traveller.adult
                                val children = traveller.children
                                val infants = traveller.infants

                                var childrenAgePart = ""
                                var infantAgePart = ""
                                var queryPart = "&url=/flights$flightPart/$cabinClass"

                                // The adult segment is left out when there are no adults, and 2
                                // adults add "/2adults".
                                if (adults >= 1) {
                                    queryPart += "/${adults}adults"
                                }

                                // The children segment appears only with at least one child or
                                // infant. Each child contributes one "-11" piece and each infant
                                // one "-1L" piece, children first, joined through
                                // StringUtils.append.
                                if (children > 0 || infants > 0) {
                                    for (i in 0 until children) {
                                        childrenAgePart = StringUtils.append(childrenAgePart, "-11")
                                    }
                                    for (i in 0 until infants) {
                                        infantAgePart = StringUtils.append(infantAgePart, "-1L")
                                    }
                                    queryPart +=
                                        "/children${childrenAgePart}${infantAgePart}"
                                }

                                searchUrl = cleanedRegion +
                                        "?a=YOUR_AFFILIATE_ID&encoder=27_1&enc_cid=" +
                                        storedPrefs.getUserId() +
                                        "&enc_pid=deeplink" +
                                        queryPart
                            }
                        }

                        // Runs only when a URL was built, which needs a non-empty list in which
                        // every leg passed validation.
                        searchUrl?.let { url ->
                            openInChrome(fragment.requireContext(), url)

                            AppEventsLogger.newLogger(fragment.flightViewModel.context)
                                .logEvent("fb_mobile_search")

                            Logger.log("Flight search URL: $url")

                            logExitClick(
                                fragment,
                                fragment.firebaseAnalytics,
                                bundleOf(
                                    Pair("type", "flight_button"),
                                    Pair("screen_name", "flight_screen")
                                )
                            )

                            val vm = fragment.flightViewModel
                            val storedPrefs = fragment.preferences as SharedPrefsStore

                            val userId = storedPrefs.getUserId()
                            val notificationLabel = storedPrefs.getNotifLabel()
                            // The notification labels "push" and "local" are reported as the
                            // organic source, and any other label, including null, falls back to
                            // the stored organic value.
                            val organic = when (notificationLabel) {
                                "push", "local" -> notificationLabel
                                else -> storedPrefs.getOrganic()
                            }
                            val countryCode = storedPrefs.getRegionObj()?.countryCode

                            val body = StartSessionBody(
                                userId,
                                "deeplink",
                                organic = organic,
                                vertical = "flight",
                                countryCode = countryCode
                            )

                            // The session starts asynchronously after the URL has been opened and
                            // the events logged, so invoke returns before the session finishes.
                            vm.scope.launch {
                                StartSessionAction.startSession(body, vm)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
