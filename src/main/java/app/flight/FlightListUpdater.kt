/*
 * Rewrites the legs held in the view model's navigation LiveData after one leg changes, then posts
 * the result. update puts newFlight in oldFlight's position and walks the list once. It drops
 * arrivals that equal departures and, at the first leg whose start date is not before the next
 * leg's, clears the dates of every later leg.
 */
package app.flight

import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.ui.flight.main.FlightViewModel

class FlightListUpdater(private val viewModel: FlightViewModel, private val oldFlight: FlightModel?, private val newFlight: FlightModel) {
    fun update() {
        // A null LiveData value is treated as empty, so an empty list is posted.
        val flights: List<FlightModel> = viewModel.navigation.value ?: emptyList()
        // Matching uses equals. If oldFlight is null or not in the list, the index is -1 and
        // newFlight is not inserted at all.
        val oldIndex = flights.indexOf(oldFlight)
        val newFlights = flights.toMutableList()
        if (oldIndex != -1) {
            newFlights.set(oldIndex, newFlight)
        }
        val size = newFlights.size
        var index = 0
        while (index < size) {
            val currentFlight = newFlights.get(index)
            // A flight that arrives where it departs loses its arrival.
            if (currentFlight.arrival?.apicode == currentFlight.departure?.apicode) {
                newFlights.set(index, currentFlight.copy(arrival = null))
            }
            // Re-read because the line above may have replaced the leg.
            var currentEntry = newFlights.get(index)
            val currentDateStart = currentEntry.date?.start
            if (currentDateStart == null) {
                index += 1
            } else {
                val nextFlight = newFlights.getOrNull(index + 1)
                val nextDateStart = nextFlight?.date?.start
                // Only adjacent legs are compared. For start dates 5, null, 1, no dates are
                // cleared, because no step compares 5 with 1.
                if (nextDateStart == null) {
                    index += 1
                } else if (!currentDateStart.isBefore(nextDateStart)) {
                    // Dates out of order: clear the dates of all following flights and stop.
                    var cleanupIndex = index + 1
                    val lastIndex = newFlights.lastIndex
                    if (cleanupIndex <= lastIndex) {
                        while (true) {
                            newFlights.set(cleanupIndex, newFlights.get(cleanupIndex).copy(date = null))
                            if (cleanupIndex != lastIndex) {
                                cleanupIndex += 1
                            }
                            else break
                        }
                    }
                    break
                } else
                    index += 1
            }
        }
        // postValue delivers the list to the main thread later, so an immediate read of navigation
        // may still return the old list.
        viewModel.navigation.postValue(newFlights)
    }

    companion object {
        /**
         * Replaces oldFlight with newFlight in the view model's legs and posts the sanitised list.
         */
        fun with(viewModel: FlightViewModel, oldFlight: FlightModel?, newFlight: FlightModel) =
            FlightListUpdater(viewModel, oldFlight, newFlight).update()
    }
}
