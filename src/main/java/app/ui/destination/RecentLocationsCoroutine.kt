package app.ui.destination

import com.zennoto.rentalcars.ui.destination.DestinationViewModel

/**
 * Feeds each emission of the repository's recent-location flow to a RecentLocationsCollector for
 * this view model.
 */
suspend fun loadRecentLocations(viewModel: DestinationViewModel) {
    val flow = viewModel.repository.getRecentLocation()
    flow.collect(RecentLocationsCollector(viewModel))
}
