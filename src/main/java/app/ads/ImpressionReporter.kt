/*
 * Requests the impression with the given id and passes every emitted result to the shared
 * ImpressionResultCollector.instance.
 */
package app.ads

import com.zennoto.rentalcars.ui.ad.ShowAdViewModel

class ImpressionReporter(
    private val viewModel: ShowAdViewModel,
    private val impressionId: String
) {
    suspend fun run() {
        val repo = viewModel.repository
        repo.getImpression(impressionId)
            .collect(ImpressionResultCollector.instance)
    }
}
