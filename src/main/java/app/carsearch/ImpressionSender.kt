/*
 * Sends an ad impression for a session id through the repository, and wraps that call as a
 * coroutine block for the view model to launch.
 */
package app.carsearch

import kotlinx.coroutines.CoroutineScope
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel

suspend fun sendImpressionFor(viewModel: SearchMainViewModel, sid: String){
    viewModel.repository.getImpression(sid).collect(ImpressionCollector.INSTANCE)
}

/**
 * The impression request as SearchMainViewModel launches it.
 */
fun ImpressionSender(viewModel: SearchMainViewModel, url: String): suspend CoroutineScope.() -> Unit = { sendImpressionFor(viewModel, url) }
