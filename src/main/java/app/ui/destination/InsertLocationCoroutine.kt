package app.ui.destination

import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.ui.destination.DestinationViewModel

/**
 * Suspends while the view model's repository stores the given location; it must be called from a
 * coroutine.
 */
suspend fun insertLocation(viewModel: DestinationViewModel, location: LocationListModel) {
    viewModel.repository.insertLocation(location)
}
