/*
 * Logs the start-session body as JSON, then passes the body, the view model's application and a
 * ResultLogger(1) to the dataManager on UserSessionRetrofitRepository's companion.
 */
package app.welnono

import app.ads.ResultLogger
import logging.Logger
import com.zennoto.rentalcars.ui.cardetail.CarDetailViewModel
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.zennoto.rentalcars.user_session.network.UserSessionRetrofitRepository
import com.google.gson.Gson

suspend fun startSession(
    body: StartSessionBody,
    viewModel: CarDetailViewModel
) {
    val json = Gson().toJson(body)
    Logger.tag("START_SESSION").log("START_SESSION_BODY = $json")
    UserSessionRetrofitRepository.Companion.dataManager.startSession(
        viewModel.application,
        body,
        ResultLogger(1)
    )
}
