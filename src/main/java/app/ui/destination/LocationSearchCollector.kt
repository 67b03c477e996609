package app.ui.destination

import app.analytics.OneShot
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.ui.destination.DestinationViewModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Takes the location search's results into the view model. The layout shows its shimmer while
 * errorState is true and its "no result" text while loadingState is true.
 */
class LocationSearchCollector(private val viewModel: DestinationViewModel) :
    FlowCollector<NetworkResult<Response<List<LocationListModel>>>> {

    override suspend fun emit(value: NetworkResult<Response<List<LocationListModel>>>) {
        when (value) {
            is NetworkResult.Loading -> {
                viewModel.errorState.value = true
                viewModel.loadingState.value = false
            }
            is NetworkResult.Success -> {
                val list = value.value.body() ?: emptyList()
                viewModel.errorState.value = false
                viewModel.namesSource.value = OneShot(list)
                viewModel.loadingState.value = list.isEmpty()
            }
            is NetworkResult.Failure -> {
                viewModel.errorState.value = false
                viewModel.loadingState.value = true
            }
        }
    }
}
