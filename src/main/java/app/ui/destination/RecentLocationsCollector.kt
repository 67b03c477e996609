package app.ui.destination

import app.analytics.OneShot
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.ui.destination.DestinationViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts each state of the stored recent locations (newest first) to the recents list.
 */
class RecentLocationsCollector(private val viewModel: DestinationViewModel) :
    FlowCollector<List<LocationListModel>> {

    override suspend fun emit(value: List<LocationListModel>) {
        viewModel.recentSource.postValue(OneShot(value))
    }
}
