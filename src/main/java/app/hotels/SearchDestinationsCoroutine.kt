/*
 * Casts the nearby and popular location values to String, then collects the repository's
 * destinations for the query into a HotelLocationCollector.
 */
package app.hotels

import com.zennoto.rentalcars.ui.hotels.HotelLocViewModel

suspend fun HotelLocViewModel.searchDestinations(query: String){
  val nearby=nearbyLocations.value as String
  val popularLocations=this@searchDestinations.popularLocations.value as String
  repository.getHotelDestinations(nearby,query,popularLocations).collect(HotelLocationCollector(this@searchDestinations))
}
