/*
 * Handles each session request result. On success it stores the cluster cookie value and the new
 * session id, then runs the search. On failure, codes 429 and 445 and transient network messages
 * lead to a delayed retry while skippedCount is below three; any other failure resets the search
 * state. A loading result starts the retry timer.
 */
package app.carsearch

import androidx.lifecycle.viewModelScope
import com.zennoto.rentalcars.dataprovider.SessionResponse
import com.zennoto.rentalcars.dataprovider.SidModel
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel
import retrofit2.Response
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SessionResultCollector(val viewModel: SearchMainViewModel) : FlowCollector<NetworkResult<Response<SessionResponse>>> {
    override suspend fun emit(value: NetworkResult<Response<SessionResponse>>) {
        when (value) {
            is NetworkResult.Success -> {

                // keep the cluster id from the session cookie
                value.value.headers().forEach {
                    // The header name is matched regardless of case.
                    if (it.first.equals("set-cookie", ignoreCase = true)) {
                        // Each cookie attribute containing cluster is saved with its cluster=
                        // prefix removed; for example, cluster=b2; Path=/ saves b2.
                        if (it.second.contains("cluster") == true) {
                            it.second.split(";").forEach { y ->
                                if (y.contains("cluster")) {
                                    (viewModel.preferences).saveCluster(y.trim().replace("cluster=", ""))
                                }
                            }
                        }
                    }
                }
                val res = value.value.body()
                Timber.tag("RESULTS").d("SESSION SUCCESS = $res")

                // A success with no body saves nothing and starts no search.
                res?.let {
                    // The creation time is stored along with the sid.
                    viewModel.preferences.saveSessionId(
                        SidModel(sid = it.sid, sidCreatedTime = System.currentTimeMillis())
                    )
                    Timber.d("sessionId = ${it.sid}")
                    viewModel.runSearch()
                }
            }

            is NetworkResult.Failure -> {
                val err = value.errorMessage
                Timber.tag("RESULTS").d("SESSION ERROR = $err")
                val errorMessage = err ?: ""
                val errorCode = value.errorCode
                Timber.d("sessionId = $errorMessage")
                when {
                    errorCode == 429 || errorCode == 445 || errorMessage.contains("unknown") || errorMessage.contains("unexpected end of stream") || errorMessage.contains("timeout")-> {
                        Timber.d("sessionError = ${viewModel.failedCount}")

                        // For example, code 429 with skippedCount 2 schedules another fetch, while
                        // a skippedCount of 3 resets the search; retryFetchSidAfterDelay does the
                        // counting.
                        if (viewModel.skippedCount < 3) {
                            Timber.d("sessionErrorif = ${viewModel.failedCount}")
                            // Launching in viewModelScope lets emit return at once instead of
                            // waiting through the retry delay.
                            viewModel.viewModelScope.launch {
                                retryFetchSidAfterDelay(viewModel)
                            }
                        } else {
                            viewModel.resetSearchState()
                        }
                    }

                    else -> {

                        viewModel.resetSearchState()
                    }
                }
            }

            is NetworkResult.Loading -> {
                viewModel.startRetryTimer()
            }

        }
    }

}
