/*
 * Requests a session id for the stored user and region, hands each result to
 * SessionResultCollector, and wraps the call as a launchable coroutine block.
 */
package app.carsearch

import kotlinx.coroutines.CoroutineScope
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel

suspend fun fetchSession(viewModel: SearchMainViewModel) {
    val userId = viewModel.preferences.getUserId().toString()
    // Falls back to us when no region is stored.
    val countryCode = viewModel.preferences.getRegion()?.countryCode ?: "us"
    viewModel.repository.getSessionId(userId, countryCode).collect(SessionResultCollector(viewModel))
}

/**
 * The session request as SearchMainViewModel launches it.
 */
fun SessionFetcher(viewModel: SearchMainViewModel): suspend CoroutineScope.() -> Unit = { fetchSession(viewModel) }
