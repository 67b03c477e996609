package app.flight

/**
 * The flight form's trip kinds (0-2: the deeplink's segment format follows this order) and the
 * actions its views and rows send (3-9: ResultActionHandler dispatches on these ordinals).
 */
enum class TripType {
    ROUND_TRIP,
    ONE_WAY,
    MULTI_CITY,
    DEPARTURE,
    ARRIVAL,
    DATES,
    PASSENGERS,
    ADD_FLIGHT,
    SEARCH_FLIGHT,
    CLEAR_FLIGHT;

    // Two actions under the shorter names FlightActionHandler uses.
    companion object {
        val DATE = DATES
        val SEARCH = SEARCH_FLIGHT
    }
}
