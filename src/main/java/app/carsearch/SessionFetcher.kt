package app.carsearch

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel

suspend fun fetchSession(viewModel: SearchMainViewModel) {
    val userId = viewModel.preferences.getUserId().toString()
    // If no region or country code is stored, the country code falls back to "us".
    val countryCode = viewModel.preferences.getRegionObj()?.countryCode ?: "us"
    viewModel.repository.getSessionId(userId, countryCode).collect(SessionResultCollector(viewModel))
}
