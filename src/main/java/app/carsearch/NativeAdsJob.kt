/*
 * Runs the ads request with the view model's dropOffType inserted before lang and feeds each
 * result to NativeAdsCollector; NativeAdsJob wraps that call as a coroutine body, passing
 * countryCode as lang.
 */
package app.carsearch

import kotlinx.coroutines.CoroutineScope
import com.zennoto.rentalcars.dataprovider.AdInputData
import com.zennoto.rentalcars.dataprovider.AdInputData2
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel

suspend fun SearchMainViewModel.runNativeAdsJob(searchId: String, ads: AdInputData, adsType: AdInputData2, lang: String) {
    repository.getNativeAdsList( searchId, ads, adsType, dropOffType, lang
    ).collect(NativeAdsCollector(this))
}

/**
 * The ads request as SearchMainViewModel launches it.
 */
fun NativeAdsJob(model: SearchMainViewModel, sid: String, ads: AdInputData, adsType: AdInputData2, countryCode: String): suspend CoroutineScope.() -> Unit =
    { model.runNativeAdsJob(sid, ads, adsType, countryCode) }
