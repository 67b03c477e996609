/*
 * Handles emissions of the native-ads request. A success body's non-empty inlineItems are sorted
 * with SortByFieldComparator(5), published on bannerLiveData and saved through SharedPrefsStore,
 * while an empty or missing list publishes an empty OneShot. A 401 failure, or an error message
 * containing "Unauthorized", launches ReauthJob on the view model's scope; other failures are only
 * logged, and loading is ignored.
 */
package app.carsearch

import androidx.lifecycle.viewModelScope
import retrofit2.Response
import app.analytics.OneShot
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.dataprovider.AdsResponse
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel
import app.sorting.SortByFieldComparator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger

class NativeAdsCollector(
    private val viewModel: SearchMainViewModel
) : FlowCollector<NetworkResult<*>> {

    override suspend fun emit(value: NetworkResult<*>) {
        val it = value
        val vm = viewModel

        when (it) {
            is NetworkResult.Success -> {
                // A null body is ignored, leaving bannerLiveData unchanged.
                val body = (it.value as Response<*>).body() as AdsResponse?
                body?.let {
                    Logger.tag("INLINE_ADS").log("ADS SUCCESS = $body")
                    val ads = body.inlineItems
                    Logger.tag("INLINE_ADS").log("ADS COUNT = ${ads?.size}")
                    if (!ads.isNullOrEmpty()) {
                        val sorted = ads.sortedWith(SortByFieldComparator(5))
                        vm.bannerLiveData.value = OneShot(sorted)
                        (vm.preferences as SharedPrefsStore).saveAdsList(sorted)
                    } else {
                        vm.bannerLiveData.value = OneShot(emptyList())
                    }
                }
            }

            is NetworkResult.Failure -> {
                val msg = it.errorMessage ?: ""
                val code = it.errorCode ?: 0
                Logger.tag("INLINE_ADS").log("ADS ERROR = ${it.errorMessage}")
                if (code == 401 || msg.contains("Unauthorized")) {
                    // ReauthJob runs in its own coroutine, so emit does not wait for it, and the
                    // ads request is not repeated here.
                    vm.viewModelScope.launch {
                        vm.ReauthJob()
                    }
                }
            }

            NetworkResult.Loading -> {
                // nothing to do while loading
            }
        }
    }
}
