/*
 * Handles each result of the ad-session request: a successful body stores a new ad session id
 * stamped with the current time and then starts the ad request, unless the HAS_POP_ADS preference
 * holds something other than "true". A failure is either retried through startSettingsSync after a
 * pause or ends with adsLiveData set to true.
 */
package app.booking

import logging.Logger
import com.zennoto.rentalcars.dataprovider.SessionResponse
import com.zennoto.rentalcars.dataprovider.SidModel
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.ui.search.SearchViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AdSessionCollector(private val viewModel: SearchViewModel): FlowCollector<NetworkResult<Response<SessionResponse>>> {

    override suspend fun emit(value: NetworkResult<Response<SessionResponse>>) {

        when (value) {
            is NetworkResult.Success -> {
                val sessionResponse = value.value.body()
                Logger.tag("INLINE_ADS").log("AD SESSION SUCCESS = $sessionResponse")
                // A success with no body saves nothing and starts no ad request. Retrofit returns
                // a null body for unsuccessful HTTP codes.
                if(sessionResponse != null) {

                    viewModel.preferences.saveSessionIdAds(
                        SidModel(
                            sid = sessionResponse.sid,
                            sidCreatedTime = System.currentTimeMillis()
                        )
                    )

                    val switchStatusAds = viewModel.preferences.prefs.getString(
                        "HAS_POP_ADS",
                        "true"
                    ) ?: "true"
                    if (switchStatusAds == "true") {
                        viewModel.launchAdRequest()
                    }
                }

            }
            is NetworkResult.Failure -> {

                Logger.tag("INLINE_ADS").log("AD SESSION ERROR = ${value.errorMessage}")
                // A 429 retries every time, whatever retryCount is. A 445 retries only while
                // retryCount is below 3, so counts 0, 1 and 2 give three retries and the fourth
                // 445 reaches the else branch.
                if (value.errorCode == 429 || (value.errorCode == 445 && viewModel.retryCount < 3)) {

                    delay(4000)

                    viewModel.retryCount = viewModel.retryCount + 1

                    viewModel.startSettingsSync()

                } else {

                    viewModel.adsLiveData.value = true

                }
            }
            is NetworkResult.Loading -> {
            }
        }
    }
}
