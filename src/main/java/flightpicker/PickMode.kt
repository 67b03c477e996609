package flightpicker

import app.flight.TripType

/**
 * The airport picker's two ends under the names WelroNixCallback uses: the flight form's own
 * DEPARTURE and ARRIVAL, which the picker is opened with.
 */
object PickMode {
    val Departure = TripType.DEPARTURE
    val Arrival = TripType.ARRIVAL
}
