package app.analytics

/**
 * The hotel form's taps: the form's binding posts one into HotelViewModel.searchStep and
 * HotelOptionHandler opens the matching screen or runs the search.
 */
enum class HotelSearchStep { DESTINATION, GUESTS, DATES, SEARCH_HOTEL }
