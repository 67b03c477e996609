/*
 * Handles results of the ad session request. A successful body is stored as the ads session id
 * with the current time, then ads are requested through ShowAdViewModel.requestAds. Failures with
 * code 429 or 445 wait four seconds and retry through loadDefaultAds, bounded by the view model's
 * adRetryCount. Other failures, or exhausted retries, set the error flag. Loading results are
 * ignored.
 */
package app.ads

import com.zennoto.rentalcars.dataprovider.SessionResponse
import com.zennoto.rentalcars.dataprovider.SidModel
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.ui.ad.ShowAdViewModel
import app.preferences.SharedPrefsStore
import retrofit2.Response
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AdSessionResultCollector(
    private val viewModel: ShowAdViewModel
) : FlowCollector<NetworkResult<Response<SessionResponse>>> {

    override suspend fun emit(value: NetworkResult<Response<SessionResponse>>) {
        when (value) {
            is NetworkResult.Success -> {
                val data = value.value.body()
                Timber.tag("INLINE_ADS").d("AD SESSION SUCCESS = " + data)
                // A success with a null body stores nothing and requests no ads.
                if (data != null) {
                    val sid = data.sid
                    val timestamp = System.currentTimeMillis()
                    (viewModel.preferences as SharedPrefsStore).saveSessionIdAds(
                        SidModel(sid, timestamp)
                    )
                    ShowAdViewModel.requestAds(viewModel)
                }
            }

            is NetworkResult.Failure -> {
                val failure = value as NetworkResult.Failure
                Timber.tag("INLINE_ADS")
                    .d("AD SESSION ERROR = " + failure.errorMessage)
                val errorCode = failure.errorCode

                if ((errorCode != null && errorCode == 429) || (errorCode != null && errorCode == 445)) {
                    // The count is checked before it is incremented, so from 0 at most three
                    // retries run before the error flag is set. The delay suspends this emit,
                    // which holds up the collection for the wait.
                    if (viewModel.adRetryCount < 3) {
                        // delay(4000) then retry
                        delay(4000L)
                        viewModel.adRetryCount++
                        viewModel.loadDefaultAds()
                    } else {
                        viewModel.errorMutable.value = true
                    }
                } else {
                    viewModel.errorMutable.value = true
                }
            }

            is NetworkResult.Loading -> {}
        }
    }
}
