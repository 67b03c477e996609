/*
 * Logs the session body as JSON with Gson, then starts a user session through
 * UserSessionRetrofitRepository.dataManager with the view model's application and a ResultLogger.
 */
package app.ads

import com.zennoto.rentalcars.ui.ad.ShowAdViewModel
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.zennoto.rentalcars.user_session.network.UserSessionRetrofitRepository
import com.google.gson.Gson
import timber.log.Timber

class StartSessionTask(
    private val sessionBody: StartSessionBody,
    private val viewModel: ShowAdViewModel
) {

    suspend fun run() {
        val gson = Gson()
        // The JSON only feeds the log; startSession receives the body object itself.
        val json = gson.toJson(sessionBody)
        Timber.tag("START_SESSION")
            .d("START_SESSION_BODY = " + json)

        UserSessionRetrofitRepository.dataManager
            .startSession(viewModel.application, sessionBody, ResultLogger(0))
    }
}
