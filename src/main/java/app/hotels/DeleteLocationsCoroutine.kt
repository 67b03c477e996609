package app.hotels

import com.zennoto.rentalcars.ui.hotels.HotelLocViewModel

/**
 * Suspends until the repository has removed all stored locations.
 */
suspend fun HotelLocViewModel.deleteLocations() {
  repository.deleteAllLocations()
}
