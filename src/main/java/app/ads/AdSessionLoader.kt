/*
 * Requests an ad session id for the stored user and region, then passes each emitted result to
 * AdSessionResultCollector.
 */
package app.ads

import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.ui.ad.ShowAdViewModel

class AdSessionLoader(private val viewModel: ShowAdViewModel) {

    suspend fun run() {
        val userId = (viewModel.preferences as SharedPrefsStore).getUserId().toString()
        val regionObj = (viewModel.preferences as SharedPrefsStore).getRegionObj()
        val countryCode = regionObj?.countryCode ?: ""
        // A missing region, or one with ads disabled, makes run return without any request.
        if (regionObj != null && regionObj.adsAvailability) {
            val repository = viewModel.repository
            val sessionFlow = repository.getAdsSessionId(userId, countryCode)
            sessionFlow.collect(AdSessionResultCollector(viewModel))
        }
    }
}
