package app.carsearch

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel

suspend fun sendImpressionFor(viewModel: SearchMainViewModel, sid: String){
    // Every emitted result of the impression request goes to ImpressionCollector.
    viewModel.repository.getImpression(sid).collect(ImpressionCollector.INSTANCE)
}
