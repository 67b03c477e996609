/*
 * Wraps two user-session API calls, adding a user and starting a session, behind one shared
 * repository instance. Each public suspend method checks for a Wi-Fi, cellular or Ethernet
 * network, then awaits the Retrofit response inside a 60-second timeout. It hands that response to
 * onResponseStatusReceived, which maps it to onSuccess or onError. Codes passed to onError are 2
 * when offline, 1 for exceptions or a missing body, and otherwise the HTTP status.
 */
package com.zennoto.rentalcars.user_session.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zennoto.rentalcars.network.ResultCallback
import com.zennoto.rentalcars.user_session.body.AddUserBody
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.zennoto.rentalcars.user_session.responses.AddUserResponse
import com.zennoto.rentalcars.user_session.responses.StartSessionResponse
import retrofit2.Response
import kotlinx.coroutines.withTimeout
import logging.Logger
import org.json.JSONObject

class UserSessionRetrofitRepository {
    /**
     * Holds one instance, created when the companion initializes, which callers reach through
     * dataManager.
     */
    companion object {
        private var instance: UserSessionRetrofitRepository =
            UserSessionRetrofitRepository()
        val dataManager: UserSessionRetrofitRepository
            get() = instance
    }

    /**
     * Expects a response that has already arrived, and gives the callback either the body or a
     * status code with a message taken from the error body.
     */
    private fun <T> onResponseStatusReceived(
        apiResponse: Response<T>,
        callback: ResultCallback<T>
    ) {
        Logger.log("success$apiResponse")
        val body = apiResponse.body()
        if (apiResponse.isSuccessful) {
            try {
                Logger.log("successbody$body")
                // A successful status with a null body makes body!! throw, which the catch turns
                // into onError(1, ""); an exception thrown inside onSuccess itself is reported the
                // same way.
                callback.onSuccess(body!!)
            } catch (e: Exception) {
                Logger.log("error" + e.message)
                callback.onError(1, "")
            }
        } else {
            try {
                // A missing error body becomes an empty string, which JSONObject rejects, so the
                // callback then gets the HTTP code with an empty message.
                var errorResponse = apiResponse.errorBody()?.string() ?: ""
                try {
                    val errorJson = JSONObject(errorResponse)
                    // Prefers "message" over "error": a 401 with body {"error":"expired"} gives
                    // onError(401, "expired"), while a JSON object with neither key keeps the raw
                    // text.
                    errorResponse = if (errorJson.has("message")) {
                        errorJson.getString("message")
                    } else if (errorJson.has("error")) {
                        errorJson.getString("error")
                    } else {
                        errorResponse
                    }
                } catch (e: java.lang.Exception) {
                    // Plain-text or HTML bodies end up here and are passed on unchanged.
                    e.printStackTrace()
                    Logger.log("errorString = $errorResponse")
                }
                callback.onError(apiResponse.code(), errorResponse)

            } catch (e: Exception) {
                // Reached if reading the error body or the onError callback throws, and reports
                // code 1 with no message.
                Logger.log("error" + e.message)
                e.printStackTrace()
                callback.onError(1, "")
            }
        }
    }

    suspend fun addUserData(
        context: Context,
        addUserBody: AddUserBody,
        callback: ResultCallback<AddUserResponse>
    ) {
        return withTimeout(60000) {
            // The connectivity check runs before the request is built, so an offline device gets
            // onError(2, "") without any call to the service.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = manager.activeNetwork
            val actNw = network?.let { manager.getNetworkCapabilities(it) }
            // Online only over Wi-Fi, cellular or Ethernet
            val isConnected = actNw != null &&
                (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            if (!isConnected) {
                callback.onError(2
                    , ""
                )
                return@withTimeout Unit
            }
            val dataValue = UserSessionRetroApi.retrofitService.addUserData(addUserBody)
            try {
                // Awaiting inside the try means network failures, including the cancellation
                // raised by the 60-second timeout, are reported as code 1.
                val apiResponse = dataValue.await()
                onResponseStatusReceived(apiResponse, callback)
            } catch (e: Exception) {
                Logger.log("errror" + e.message)
                // onError fires whether or not the exception has a message.
                callback.onError(
                    1,
                    ""
                )
            }

        } ?: kotlin.run {
            callback.onError(2
                , ""
            )
        }
    }


    suspend fun startSession(
        context: Context,
        startSessionBody: StartSessionBody,
        callback: ResultCallback<StartSessionResponse>
    ) {
        return withTimeout(60000) {
            // Uses the same connectivity rule as addUserData: no active network, or none of the
            // three transports, means onError(2, "") and no request.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = manager.activeNetwork
            val actNw = network?.let { manager.getNetworkCapabilities(it) }
            // Online only over Wi-Fi, cellular or Ethernet
            val isConnected = actNw != null &&
                (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            if (!isConnected) {
                callback.onError(2
                    , ""
                )
                return@withTimeout Unit
            }
            val dataValue = UserSessionRetroApi.retrofitService.startSession(startSessionBody)
            try {
                val apiResponse = dataValue.await()
                onResponseStatusReceived(apiResponse, callback)
            } catch (e: Exception) {
                Logger.log("errror" + e.message)
                e.message?.let {
                    callback.onError(
                        1,
                        ""
                    )
                }
            }

        } ?: kotlin.run {
            callback.onError(2
                , ""
            )
        }
    }


}
