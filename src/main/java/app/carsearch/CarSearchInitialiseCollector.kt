/*
 * Reacts to each state that the car-search initialise request emits by steering the search view
 * model toward its next step. A success body with no error and a search id schedules searchById on
 * the view model's scope. A missing body or a missing id resets the search state. An error body
 * whose errorDetails id is 30, or a 401 failure, calls getsid instead. Some failures are retried
 * through runSearch, counted in the view model's failedCount, which this collector reads and
 * increments but never resets.
 */
package app.carsearch

import androidx.lifecycle.viewModelScope
import retrofit2.Response
import com.zennoto.rentalcars.dataprovider.CarSearchInitialiseReponse
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger

class CarSearchInitialiseCollector(
    private val viewModel: SearchMainViewModel
) : FlowCollector<NetworkResult<*>> {

    override suspend fun emit(value: NetworkResult<*>) {
        val it = value
        val vm = viewModel

        when (it) {
            is NetworkResult.Success -> {
                // A null body ends handling here: the search state is reset and emit returns
                // before anything is logged.
                val body = (it.value as Response<*>).body() as CarSearchInitialiseReponse? ?: run {
                    vm.resetSearchState()
                    return
                }
                Logger.log("getCarSearchInitialiseSuss = $body")
                if (body.error == false) {
                    body.searchid?.let { id ->
                        vm.viewModelScope.launch {

                            // The wait runs in viewModelScope, so emit returns at once and the
                            // flow is not held for these four seconds.
                            delay(4000)

                            vm.searchById(id)
                        }
                    } ?: run {
                        vm.resetSearchState()
                    }
                } else {
                    if (body.errorDetails?.id == 30) {
                        vm.getsid()
                    } else vm.resetSearchState()
                }
            }

            is NetworkResult.Failure -> {
                val msg = it.errorMessage ?: ""
                val code = it.errorCode ?: 0
                Logger.log("getCarSearchInitialiseER = $msg")
                if (code == 401) {
                    vm.getsid()
                    return
                } else if (code == 429 || code == 445 || msg.contains("unknown") || msg.contains(
                        "unexpected end of stream"
                    ) || msg.contains("timeout")
                ) {
                    Logger.log("setCarSearchInitialiseError = ${vm.failedCount}")
                    // Retries are allowed while failedCount is below 3; from 0, the values 0, 1
                    // and 2 each schedule one, and at 3 the failure falls through to the logging
                    // and reset below.
                    if (vm.failedCount < 3) {
                        Logger.log("setCarSearchInitialiseErrorif = ${vm.failedCount}")
                        vm.viewModelScope.launch {
                            delay(4000)
                            // The count rises only after the delay, so two failures within those
                            // four seconds both pass the check above with the same value.
                            vm.failedCount = vm.failedCount + 1
                            vm.runSearch()
                        }
                        return
                    }
                }
                vm.logNoResultFound(code)
                vm.resetSearchState()
            }

            NetworkResult.Loading -> {
                vm.startRetryTimer()
            }
        }
    }
}
