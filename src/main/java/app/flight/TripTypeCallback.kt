package app.flight

import androidx.databinding.Observable

/**
 * Follows the form's trip type: multi-city starts, while it has no legs, from the stored flight as
 * its first leg.
 */
class TripTypeCallback(private val fragment: FlightFragment) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        val viewModel = fragment.flightViewModel
        if (viewModel.getTripType() == TripType.MULTI_CITY && viewModel.navigation.value.isNullOrEmpty()) {
            viewModel.navigation.value = listOf(viewModel.preferences.getFlightData())
        }
    }
}
