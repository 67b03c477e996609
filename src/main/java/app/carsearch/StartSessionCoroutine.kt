package app.carsearch

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.zennoto.rentalcars.user_session.network.UserSessionRetrofitRepository
import com.google.gson.Gson
import timber.log.Timber
import app.ads.ResultLogger

/**
 * The JSON string only feeds the Timber call. startSession receives the body object and a
 * ResultLogger, so its outcome is only logged.
 */
suspend fun SearchMainViewModel.startSessionCoroutine(startSessionBody: StartSessionBody) {
    val gson = Gson()
    val jsonBody = gson.toJson(startSessionBody)
    Timber.tag("START_SESSION").d("START_SESSION_BODY = $jsonBody")
    UserSessionRetrofitRepository.dataManager.startSession(
        application,
        startSessionBody,
        ResultLogger(4)
    )
}
