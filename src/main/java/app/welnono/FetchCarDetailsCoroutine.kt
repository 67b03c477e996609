/*
 * Requests car details through the view model's repository and hands every emitted result to a
 * CarDetailResultCollector for that view model.
 */
package app.welnono

import com.zennoto.rentalcars.ui.cardetail.CarDetailViewModel

suspend fun fetchCarDetails(
    viewModel: CarDetailViewModel,
    pickupLocation: String,
    dropoffLocation: String,
    driverAge: String,
    dropoffDate: String,
    pickupDate: String
) = viewModel.repository.getCarDetails(pickupLocation, dropoffLocation, driverAge, dropoffDate, pickupDate).collect(
    CarDetailResultCollector(viewModel)
)
