/*
 * Requests an ads session for the stored user and region only when a region exists with ads
 * enabled; AdsSessionCollector handles each emission.
 */
package app.carsearch

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel

suspend fun loadAdsSession(viewModel: SearchMainViewModel){
    val userId = viewModel.preferences.getUserId().toString()
    val region = viewModel.preferences.getRegion()
    val countryCode = region?.countryCode ?: ""

    region?.let {
        if(it.adsAvailability) {
            viewModel.repository.getAdsSessionId(userId, countryCode).collect(AdsSessionCollector(viewModel))
        }
    }
}
