/*
 * Handles results of the session-id request. On success it saves any cluster value found in
 * set-cookie headers, then stores the body's sid with the current time as a SidModel and calls
 * loadSessionData. On failure it either clears loading, or for a 429 or 445 under the retry limit
 * it waits and refreshes car details. Loading sets priceLiveData to true. The view model's
 * retryCount is the only counter, and it persists across emissions, so it caps retries over
 * repeated requests.
 */
package app.welnono

import logging.Logger
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.dataprovider.SessionResponse
import com.zennoto.rentalcars.dataprovider.SidModel
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.ui.cardetail.CarDetailViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SessionResultCollector(private val viewModel: CarDetailViewModel) : FlowCollector<Any?> {
    
    override suspend fun emit(value: Any?) {
        // The cast throws if the emitted value is not a NetworkResult.
        this.handleSessionResult(value as NetworkResult<*>)
    }
    
    suspend fun handleSessionResult(result: NetworkResult<*>) {
        val vm = viewModel
        if (result is NetworkResult.Success<*>) {
            // Loading is cleared before the body is read, so it ends false even when the body is
            // null.
            vm.priceLiveData.value = false
            val responseObj = result.value
            val apiResponse = responseObj as Response<*>
            val response = apiResponse
            val headers = response.headers()
            val prefs = vm.preferences
            if (headers != null) {
                // Store the cluster value from any "set-cookie" header
                for (header in headers) {
                    // Header names match "set-cookie" regardless of case.
                    if (header.first.equals("set-cookie", ignoreCase = true)) {
                        val cookie = header.second
                        // Case-sensitive, so a "Cluster" cookie is not saved.
                        if (cookie.contains("cluster", false)) {
                            val cookieParts = cookie.split(";")
                            for (item in cookieParts) {
                                if (item.contains("cluster", false)) {
                                    // Surrounding spaces are trimmed, so "a=1; cluster=eu" saves
                                    // "eu". Each matching segment overwrites the previous save.
                                    val cluster = item.trim().replace("cluster=", "")
                                    // The cast throws if preferences is not a SharedPrefsStore.
                                    val sp = prefs as SharedPrefsStore
                                    sp.saveCluster(cluster)
                                }
                            }
                        }
                    }
                }
            }
            
            val sessionBodyObj = result.value
            val sessionApiResponse = sessionBodyObj as Response<*>
            val sessionBody = sessionApiResponse.body() as SessionResponse?
            Logger.tag("RESULTS").log("SESSION SUCCESS = $sessionBody")
            
            // A null body saves no sid and skips loadSessionData.
            if (sessionBody != null) {
                val sid = sessionBody.sid
                val currentTimeMillis = System.currentTimeMillis()
                // The timestamp records when the sid was saved, in epoch milliseconds.
                val sidModel = SidModel(sid, currentTimeMillis)
                val sp = prefs as SharedPrefsStore
                sp.saveSessionId(sidModel)
                // Called only after the new sid has been saved.
                vm.loadSessionData()
            }
        } else if (result is NetworkResult.Failure) {
            Logger.tag("RESULTS").log("SESSION ERROR = ${result.errorMessage}")
            val code = result.errorCode
            // A 429 or a 445 retries only while retryCount is below 3. Any other
            // failure clears loading and stops.
            if (code == null || code != 429 || vm.retryCount >= 3) {
                val errorCode = result.errorCode
                // Worked examples: a 429 with retryCount 3 enters the outer check and returns
                // here. A 445 with retryCount 1 passes both checks and goes on to retry.
                if (errorCode == null || errorCode != 445 || vm.retryCount >= 3) {
                    vm.priceLiveData.value = false
                    return
                }
            }
            // The 4-second wait suspends the collecting coroutine before the counter is raised and
            // the refresh begins.
            delay(4000L)
            vm.retryCount += 1
            CarDetailViewModel.refreshCarDetails(vm)
        } else if (result is NetworkResult.Loading) {
            // Marks loading while the session request is in flight.
            vm.priceLiveData.value = true
        }
    }
}
