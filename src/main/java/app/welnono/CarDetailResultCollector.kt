/*
 * Turns each NetworkResult from the car-detail request into updates on the given
 * CarDetailViewModel and keeps no state of its own. A Failure either calls
 * CarDetailViewModel.refreshCarDetails or publishes the current providers through errorLiveData
 * and sets messageLiveData. Loading sets priceLiveData to true. A Success unpacks a Retrofit
 * Response whose body is read as a CarDetailModel, and the body's err flag and error id decide the
 * outcome.
 */
package app.welnono

import androidx.lifecycle.viewModelScope
import logging.Logger
import com.zennoto.rentalcars.dataprovider.CarDetailModel
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.ui.cardetail.CarDetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import retrofit2.Response

class CarDetailResultCollector(private val viewModel: CarDetailViewModel) : FlowCollector<Any?> {
    
    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException if the flow emits anything other than a
        // NetworkResult.
        val result = value as NetworkResult<*>
        val vm = viewModel
        when (result) {
            is NetworkResult.Failure -> {
                val errorMessage = result.errorMessage ?: ""
                val errorCode = result.errorCode
                Logger.log("getCarDetailsErr = $errorMessage")
                // A 401 code or a message containing "Unauthorized" refreshes at once, with no
                // position check. The match is case-sensitive because ignoreCase is false.
                if ((errorCode != null && errorCode == 401) || errorMessage.contains("Unauthorized", false)) {
                    CarDetailViewModel.refreshCarDetails(vm)
                } else if (((errorCode != null && errorCode == 429) || (errorCode != null && errorCode == 445) || errorMessage.contains("unknown", false) || errorMessage.contains("unexpected end of stream", false) || errorMessage.contains("timeout", false)) && vm.currentPosition > 3) {
                    // This branch takes 429, 445 or a message with "unknown", "unexpected end of
                    // stream" or "timeout", but only when currentPosition is above 3. For example,
                    // a 429 at position 2 falls through to the error branch. The refresh is
                    // launched on viewModelScope, so emit returns without waiting for it.
                    vm.viewModelScope.launch { CarDetailViewModel.refreshCarDetails(vm) }
                } else {
                    Logger.log("getCarDetails = showProviderFrom = ${vm.carModel?.providers}")
                    // Use error LiveData for failures
                    val errorProviders = vm.carModel?.providers ?: arrayListOf()
                    // If carModel or its providers is null, an empty list is published instead.
                    vm.errorLiveData.value = errorProviders
                    vm.messageLiveData.value = true
                }
            }
            NetworkResult.Loading -> {
                vm.priceLiveData.value = true
            }
            is NetworkResult.Success<*> -> {
                val responseObj = result.value
                val apiResponse = responseObj as Response<*>
                val body = apiResponse.body() as CarDetailModel?
                
                if (body != null) {
                    Logger.log("getCarDetails = $body")
                    
                    // The check compares against false, so a null err is treated as an error.
                    if (body.err == false) {
                        vm.bookingLiveData.value = body
                        vm.messageLiveData.value = false
                    } else {
                        val errorId = body.errorDetails?.id
                        // Error id 30 triggers a refresh. Any other id, or a null one, shows the
                        // message and clears priceLiveData.
                        if (errorId == 30) {
                            CarDetailViewModel.refreshCarDetails(vm)
                        } else {
                            vm.messageLiveData.value = true
                            vm.priceLiveData.value = false
                        }
                    }
                } else {
                    // A null body is handled the same way as a reported error.
                    vm.messageLiveData.value = true
                    vm.priceLiveData.value = false
                }
            }
        }
    }
}
