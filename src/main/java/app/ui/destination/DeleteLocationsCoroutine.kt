/*
 * Suspends while the view model's repository deletes all stored locations.
 */
package app.ui.destination

import com.zennoto.rentalcars.ui.destination.DestinationViewModel

suspend fun deleteLocations(viewModel: DestinationViewModel) {
    viewModel.repository.deleteAllLocations()
}
