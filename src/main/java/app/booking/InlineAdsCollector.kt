/*
 * Turns each native-ads result into view model state. A non-empty list is sorted, published to
 * dropoffLocationSource and saved to preferences, and adsLiveData is set to false; an empty or
 * missing list publishes an empty list and sets adsLiveData to true. Failures are split into
 * session problems, which trigger startSettingsSync, and transient ones, which relaunch
 * refreshLocations while lastErrorCode is below 3.
 */
package app.booking

import androidx.lifecycle.viewModelScope
import logging.Logger
import app.sorting.SortByFieldComparator
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.dataprovider.AdsResponse
import com.zennoto.rentalcars.ui.search.SearchViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class InlineAdsCollector(private val viewModel: SearchViewModel): FlowCollector<NetworkResult<Response<AdsResponse>>> {

    override suspend fun emit(beVal: NetworkResult<Response<AdsResponse>>) {

        when (beVal) {
            is NetworkResult.Success -> {
                val adsResponse = beVal.value.body()
                Logger.tag("INLINE_ADS").log("ADS SUCCESS = $adsResponse")
                // A success with a null body changes no state at all.
                if(adsResponse != null){
                    val list = adsResponse.inlineItems
                    Logger.tag("INLINE_ADS").log("ADS COUNT = ${list?.size}")
                    if(!list.isNullOrEmpty()){

                        val sortedList = list.sortedWith(SortByFieldComparator(4))

                        viewModel.dropoffLocationSource.value = sortedList
                        viewModel.adsLiveData.value = false
                        viewModel.preferences.saveAdsList(sortedList)

                    } else {
                        viewModel.dropoffLocationSource.value = emptyList()
                        viewModel.adsLiveData.value = true

                    }
                }
            }
            is NetworkResult.Failure -> {

                Logger.tag("INLINE_ADS").log("ADS ERROR = ${beVal.errorMessage}")
                // This branch is checked first, so a 401 whose message also mentions a timeout is
                // treated as a session problem. The message checks are case-sensitive, and a null
                // message never matches.
                if (beVal.errorMessage?.contains("Unauthorized", false) == true
                    || beVal.errorCode == 401
                    || beVal.errorMessage?.contains("_sid_", false) == true
                ) {

                            viewModel.startSettingsSync()

                } else if (beVal.errorCode == 429
                    || beVal.errorCode == 445
                    || beVal.errorMessage?.contains("unknown", false) == true
                    || beVal.errorMessage?.contains("unexpected end of stream", false) == true
                    || beVal.errorMessage?.contains("timeout", false) == true
                ){
                    // The refresh is launched in viewModelScope, and emit returns at once without
                    // waiting for it. For example, a 445 with lastErrorCode 0 starts a refresh,
                    // while the same 445 with lastErrorCode 3 sets adsLiveData to true.
                    if(viewModel.lastErrorCode < 3){
                        viewModel.viewModelScope.launch {
                            viewModel.refreshLocations()
                        }
                        return

                    } else {
                        viewModel.adsLiveData.value = true
                    }
                    viewModel.adsLiveData.value = true

                } else {
                    viewModel.adsLiveData.value = true
                }

            }
            is NetworkResult.Loading -> {

            }
        }
    }
}
