package app.carsearch

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.zennoto.rentalcars.user_session.network.UserSessionRetrofitRepository
import com.google.gson.Gson
import mf.d_2

/**
 * The JSON string only feeds the d_2 call. startSession receives the body object and an empty
 * callback, so its outcome is not handled here.
 */
suspend fun SearchMainViewModel.startSessionCoroutine(startSessionBody: StartSessionBody) {
    val gson = Gson()
    val jsonBody = gson.toJson(startSessionBody)
    d_2.b("START_SESSION").b("START_SESSION_BODY = $jsonBody")
    UserSessionRetrofitRepository.dataManager.startSession(
        application,
        startSessionBody,
        { }
    )
}
