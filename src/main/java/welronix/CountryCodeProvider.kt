/*
 * Supplies a string from the view model's preferences. Mode 0 returns the stored region's country
 * code, falling back to "us" when no region is stored, and any other mode returns the language.
 */
package welronix

import com.zennoto.rentalcars.ui.flight.destination.WelroNixViewModel

class CountryCodeProvider(private val viewModel: WelroNixViewModel, private val mode: Int) : Function0<String> {

    fun getCountryCode(): String {
        when (mode) {
            0 -> {
                return viewModel.preferences.getRegionObj()?.countryCode ?: "us"
            }
            else -> {
                return viewModel.preferences.getLanguage()
            }
        }
    }

    override fun invoke(): String {
        return getCountryCode()
    }
}
