/*
 * Gives a region string from the view model's preferences: id 0 returns the saved region's country
 * code, or "us" when no region is saved; any other id returns the saved language.
 */
package app.hotels

import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.ui.hotels.HotelLocViewModel

class CountryCodeProvider(private val viewModel: HotelLocViewModel, private val id: Int) :
    Function0<String> {
  override operator fun invoke(): String {
    return when(id){
      0->{
        val preference=viewModel.preferences as SharedPrefsStore
        preference.getRegionObj()?.countryCode ?: "us"
      }
      else->(viewModel.preferences as SharedPrefsStore).getLanguage()
    }
  }
}
