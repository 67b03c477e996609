/*
 * Decides whether a fresh ad session is needed before ads are requested. A new session is fetched
 * unless the notification label is "normal", the expiry-check switch reads "true" and the stored
 * ad session is not expired. In that case the stored session is reused, and the ad request starts
 * directly when HAS_POP_ADS allows it.
 */
package app.booking

import app.analytics.isSessionExpired
import logging.Logger
import com.zennoto.rentalcars.ui.search.SearchViewModel

suspend fun adSessionStarter(viewModel: SearchViewModel){
    val sessionCreatedTimeMillis = viewModel.preferences.getSessionIdAds()?.sidCreatedTime?:0L

    val switchStatus = viewModel.preferences.prefs.getString(
        "session_id_time_expiry_check",
        "true") ?: "true"
    val notifState = viewModel.preferences.getNotifLabel()
    if(!(notifState == "normal" && switchStatus == "true" &&
                !isSessionExpired(sessionCreatedTimeMillis, viewModel.preferences))){

        val userId = viewModel.preferences.getUserId().toString()
        val regionObj = viewModel.preferences.getRegionObj()
        val countryCode = regionObj?.countryCode?:""

        // No session is requested when no region is saved or its adsAvailability is false.
        if(regionObj != null && regionObj.adsAvailability) {

            Logger.tag("INLINE_ADS").log("AD SESSION = ${userId}, ${countryCode}")

            val getTokenAny = viewModel.repository.getAdsSessionId(userId, countryCode)
            getTokenAny.collect(AdSessionCollector(viewModel))
        }

    } else {
        val switchStatusAds = viewModel.preferences.prefs.getString(
            "HAS_POP_ADS",
            "true"
        ) ?: "true"
        if (switchStatusAds == "true") {
            viewModel.launchAdRequest()
        }
    }
}
