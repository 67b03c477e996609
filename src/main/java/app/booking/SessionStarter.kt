/*
 * Requests a new search session unless the notification label is "normal", the expiry-check switch
 * reads "true" and the stored session is not expired; the results go to SessionCollector. A
 * missing stored session counts as created at time 0.
 */
package app.booking

import app.analytics.isSessionExpired
import logging.Logger
import com.zennoto.rentalcars.ui.search.SearchViewModel

suspend fun sessionStarter(viewModel: SearchViewModel){

    val sessionCreatedTimeMillis = viewModel.preferences.getSessionId()?.sidCreatedTime?:0L

    val switchStatus = viewModel.preferences.prefs.getString(
        "session_id_time_expiry_check",
        "true") ?: "true"
    val notifState = viewModel.preferences.getNotifLabel()
    if (!(notifState == "normal" && switchStatus == "true" &&
                !isSessionExpired(sessionCreatedTimeMillis, viewModel.preferences))) {

        val user_id = viewModel.preferences.getUserId().toString()
        val regionObj = viewModel.preferences.getRegionObj()
        // Without a saved region, the request uses "us".
        val countryCode = regionObj?.countryCode ?: "us"

        Logger.tag("CAR_RESULT")
            .log("SESSION = ${user_id}, ${countryCode}")

        val getTokenAny = viewModel.repository.getSessionId(user_id, countryCode)
        getTokenAny.collect(SessionCollector(viewModel))
    }
}
