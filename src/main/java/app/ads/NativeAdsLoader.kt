/*
 * Requests native ads for a session, input data and placement at the view model's selected index,
 * and routes each emitted result through a new AdsResultCollector.
 */
package app.ads

import com.zennoto.rentalcars.dataprovider.AdInputData
import com.zennoto.rentalcars.dataprovider.AdInputData2
import com.zennoto.rentalcars.ui.ad.ShowAdViewModel

class NativeAdsLoader(
    private val viewModel: ShowAdViewModel,
    private val sessionId: String,
    private val adInput: AdInputData,
    private val adInputExtra: AdInputData2,
    private val adPlacement: String
) {

    suspend fun run() {
        var index = viewModel.selectedIndex.get()
        // An unset selected index falls back to 0, so the request always gets a position.
        if (index == null) {
            index = 0
        }
        val repository = viewModel.repository
        val resultFlow = repository.getNativeAdsList(
            sessionId,
            adInput,
            adInputExtra,
            index,
            adPlacement
        )
        resultFlow.collect(AdsResultCollector(viewModel))
    }
}
