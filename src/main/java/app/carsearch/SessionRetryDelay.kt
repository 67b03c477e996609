/*
 * Waits four seconds, counts the retry in skippedCount, then requests a new session id.
 */
package app.carsearch

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel
import kotlinx.coroutines.delay

suspend fun retryFetchSidAfterDelay(viewModel: SearchMainViewModel){
    delay(4000L)
    viewModel.skippedCount++
    viewModel.fetchSid()
}
