/*
 * Requests the native ads list with the given token, request bodies and config string, and hands
 * each result to InlineAdsCollector, which updates the view model.
 */
package app.booking

import com.zennoto.rentalcars.dataprovider.AdInputData
import com.zennoto.rentalcars.dataprovider.AdInputData2
import com.zennoto.rentalcars.ui.search.SearchViewModel

suspend fun loadNativeAdsJob(
    viewModel: SearchViewModel,
    bearerToken: String,
    adRequestBody: AdInputData,
    adRequestSearch: AdInputData2,
    remoteConfigData: String
) {
    // An unset flag is sent as 0.
    val dropoffTypeFlag = viewModel.dropoffTypeFlag.get() ?: 0
    val getAds = viewModel.repository.getNativeAdsList(
        bearerToken,
        adRequestBody, adRequestSearch,
        dropoffTypeFlag,
        remoteConfigData
    )

    getAds.collect(InlineAdsCollector(viewModel))
}
