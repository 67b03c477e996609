/*
 * Sets priceLiveData to false after a 1.5-second delay, unless the coroutine is cancelled first.
 */
package app.welnono

import com.zennoto.rentalcars.ui.cardetail.CarDetailViewModel
import kotlinx.coroutines.delay

suspend fun hideLoadingDelay(viewModel: CarDetailViewModel) {
    delay(1500L)
    viewModel.priceLiveData.value = false
}
