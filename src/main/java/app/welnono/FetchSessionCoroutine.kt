/*
 * Requests a session id for the stored user id and region and hands each result to a
 * SessionResultCollector.
 */
package app.welnono

import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.ui.cardetail.CarDetailViewModel

suspend fun fetchSession(viewModel: CarDetailViewModel) {
    val userId = (viewModel.preferences as SharedPrefsStore).getUserId().toString()

    val region = (viewModel.preferences as SharedPrefsStore).regionObj
    // Falls back to "us" when the region object or its country code is null.
    val countryCode = region?.countryCode ?: "us"
    
    viewModel.repository.getSessionId(userId, countryCode).collect(
        SessionResultCollector(viewModel)
    )
}
