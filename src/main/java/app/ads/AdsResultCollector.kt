/*
 * Handles results of the native ads request. A success with a non-empty inline item list sorts it
 * with SortByFieldComparator(3), publishes it, clears the error flag and saves it to preferences.
 * An empty or missing list publishes an empty list and sets the error flag. Failures that point to
 * a bad session restart through loadDefaultAds. Rate-limit or transient network failures request
 * ads again after four seconds, up to a bounded adAttemptCount.
 */
package app.ads

import androidx.lifecycle.viewModelScope
import app.preferences.SharedPrefsStore
import app.sorting.SortByFieldComparator
import com.zennoto.rentalcars.dataprovider.AdsResponse
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.ui.ad.ShowAdViewModel
import retrofit2.Response
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

class AdsResultCollector(
    private val viewModel: ShowAdViewModel
) : FlowCollector<NetworkResult<Response<AdsResponse>>> {

    override suspend fun emit(value: NetworkResult<Response<AdsResponse>>) {
        when (value) {
            is NetworkResult.Failure -> {
                val failure = value as NetworkResult.Failure
                var msg = failure.errorMessage
                if (msg == null) {
                    msg = ""
                }
                val errorCode = failure.errorCode
                Timber.tag("INLINE_ADS")
                    .d("ADS ERROR = " + failure.errorMessage)

                // Session problems are matched by code 401 or by message text. The matching is
                // case-sensitive because ignoreCase is false.
                if ((errorCode != null && errorCode == 401) || msg.contains("Unauthorized", false) || msg.contains("_sid_", false)) {
                    viewModel.loadDefaultAds()
                } else if ((errorCode != null && errorCode == 429) || (errorCode != null && errorCode == 445) || msg.contains("unknown", false) || msg.contains("unexpected end of stream", false) || msg.contains("timeout", false)) {
                    // Reached for code 429 or 445, or for messages containing unknown, unexpected
                    // end of stream or timeout. A failure that matches neither branch changes no
                    // state.
                    if (viewModel.adAttemptCount < 3) {
                        // Wait before requesting the ads again
                        viewModel.viewModelScope.launch {
                            // The wait runs in a new viewModelScope coroutine, so emit returns at
                            // once rather than suspending the collection.
                            delay(4000L)
                            viewModel.adAttemptCount++
                            ShowAdViewModel.requestAds(viewModel)
                        }
                    } else {
                        viewModel.errorMutable.value = true
                    }
                }
            }

            is NetworkResult.Success -> {
                val data = value.value.body()
                // A null body, unlike an empty list, changes nothing.
                if (data != null) {
                    Timber.tag("INLINE_ADS").d("ADS SUCCESS = " + data)
                    val inlineItems = data.inlineItems
                    Timber.tag("INLINE_ADS")
                        .d("ADS COUNT = " + (inlineItems?.size))

                    if (inlineItems != null && !inlineItems.isEmpty()) {
                        val sorted = inlineItems.sortedWith(SortByFieldComparator(3))
                        viewModel.adsMutable.value = sorted
                        viewModel.errorMutable.value = false
                        (viewModel.preferences as SharedPrefsStore).saveAdsList(sorted)
                    } else {
                        viewModel.adsMutable.value = emptyList()
                        viewModel.errorMutable.value = true
                    }
                }
            }

            is NetworkResult.Loading -> {}
        }
    }
}
