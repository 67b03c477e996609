package app.hotels

import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.ui.hotels.HotelLocViewModel

/**
 * Empties the stored hotel history and the list showing it.
 */
suspend fun HotelLocViewModel.deleteLocations() {
  (preferences as SharedPrefsStore).prefs.edit().remove("hotel_history").apply()
  mutableLocations.value = emptyList()
}
