/*
 * Dispatches two-argument callbacks by an id fixed at construction, together with a receiver whose
 * type depends on that id. Ids 0 and 2 pass an ad to the ad screen and to the main search screen.
 * Id 1 handles a trip-type action on a flight item in the flight fragment. Any other id runs a
 * task off the UI thread with the second argument and the receiver, taken as a list. The receiver
 * and the arguments are cast in each branch, so mismatched types throw.
 */
package app.ads

import android.content.Intent
import app.flight.FlightFragment
import app.flight.TripType
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.ui.ad.ShowAdActivity
import com.zennoto.rentalcars.ui.flight.calender.CalendarFlightActivity
import com.zennoto.rentalcars.ui.flight.destination.WelroNixActivity
import com.zennoto.rentalcars.ui.searchmain.SearchMainActivity4
import com.facebook.internal.Utility
import tasks.TaskRunnable

internal class ResultActionHandler @JvmOverloads constructor(
    @JvmField val id: Int,
    @JvmField val receiver: Any,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (id) {
            0 -> {
                (receiver as ShowAdActivity).handleAdClick(
                    p1 as AdsData
                )
                Unit
            }

            1 -> {
                val type = p1 as TripType
                val item = p2 as FlightModel
                // Dispatch on the trip type's position in its enum
                when (type.ordinal) {
                    9 -> {
                        with(receiver as FlightFragment) {
                            flightViewModel.flightList.apply {
                                // Copies the current list, starting empty when it is unset, and
                                // removes the first entry equal to the item. It then assigns a new
                                // list so that observers see a changed value.
                                val list = value?.toMutableList() ?: mutableListOf()
                                list.remove(item)
                                value = list
                            }
                            closeEventLogged = true
                        }
                    }

                    3, 4 -> {
                        with(receiver as FlightFragment) {
                            closeEventLogged = true
                            // Opens the destination picker for a multi-flight leg and passes the
                            // trip type's name as "from".
                            val intent = Intent(requireContext(), WelroNixActivity::class.java).apply {
                                putExtra("from", type.name)
                                putExtra("data", item)
                                putExtra("multi_flight", true)
                            }
                            fifthResultLauncher.launch(intent)
                        }
                    }

                    5 -> {
                        with(receiver as FlightFragment) {
                            closeEventLogged = true
                            // The calendar receives the view model's current pick mode by name,
                            // together with the flight item.
                            val intent = Intent(requireContext(), CalendarFlightActivity::class.java).apply {
                                putExtra("pick_mode", flightViewModel.pickMode.name)
                                putExtra("data", item)
                            }
                            thirdResultLauncher.launch(intent)
                        }
                    }

                    else -> {}
                }
            }

            2 -> {
                (receiver as SearchMainActivity4).onAdClicked(
                    p1 as AdsData
                )
                Unit
            }

            else -> Utility.runOnNonUiThread(
                TaskRunnable(
                    18,
                    p2,
                    receiver as List<*>
                )
            )
        }
    }

}
