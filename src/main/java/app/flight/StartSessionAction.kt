/*
 * Starts a user session from the flight search. start serialises the body with Gson only to log it
 * under the START_SESSION tag. It then passes the body itself, the view model's application and a
 * ResultLogger to the session repository's data manager.
 */
package app.flight

import app.ads.ResultLogger
import com.zennoto.rentalcars.ui.flight.main.FlightViewModel
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.zennoto.rentalcars.user_session.network.UserSessionRetrofitRepository
import com.google.gson.Gson
import timber.log.Timber

class StartSessionAction(private val body: StartSessionBody, private val model: FlightViewModel) {
    suspend fun start() {
        val gson = Gson()
        // The JSON string is used only for the log line. The data manager receives the original
        // body object.
        val jsonBody = gson.toJson(body)
        Timber.tag("START_SESSION").d("START_SESSION_BODY = $jsonBody")
        val dataManager = UserSessionRetrofitRepository.dataManager
        dataManager.startSession(model.application, body, ResultLogger(2))
    }

    companion object {
        /** Starts the session for body, as the flight search does once the partner site opens. */
        suspend fun startSession(body: StartSessionBody, model: FlightViewModel) = StartSessionAction(body, model).start()
    }
}
