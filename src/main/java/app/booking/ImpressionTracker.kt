/*
 * Requests the impression with the given id and feeds each result to the shared
 * ImpressionResultCollector.
 */
package app.booking

import com.zennoto.rentalcars.ui.search.SearchViewModel

suspend fun impressionTracker(viewModel: SearchViewModel, impressionId: String) {

    val impressionResponse = viewModel.repository.getImpression(impressionId)
    impressionResponse.collect(ImpressionResultCollector.INSTANCE)
}
