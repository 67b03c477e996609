/*
 * Logs the start-session body as JSON, then sends it through the user-session data manager with
 * the view model's application and a ResultLogger as callback.
 */
package app.booking

import app.ads.ResultLogger
import logging.Logger
import com.zennoto.rentalcars.ui.search.SearchViewModel
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.zennoto.rentalcars.user_session.network.UserSessionRetrofitRepository
import com.google.gson.Gson

suspend fun startSessionJob(
    startSessionBody: StartSessionBody,
    viewModel: SearchViewModel
) {
    val gson = Gson()
    // This JSON is used only for the log line; startSession receives the body object itself.
    val json = gson.toJson(startSessionBody)
    Logger.tag("START_SESSION").log("START_SESSION_BODY = $json")

    UserSessionRetrofitRepository.dataManager.startSession(
        viewModel.application,
        startSessionBody = startSessionBody,
        callback = ResultLogger(4)
    )

}
