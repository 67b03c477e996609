package app.hotels;

import com.zennoto.rentalcars.network.NetworkResult;
import com.zennoto.rentalcars.ui.hotels.HotelLocViewModel;

import if_.x0_2;

import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

public final class HotelLocationCollector implements FlowCollector {
    public final HotelLocViewModel viewModel;
    public HotelLocationCollector(HotelLocViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, ec.g_2 continuation) {
        NetworkResult result = (NetworkResult) value;
        // A failure stops loading and sets hasQuery, the same state as an empty result.
        boolean failed = result instanceof NetworkResult.Failure;
        if (failed) {
            this.viewModel.isLoading.set(false);
            this.viewModel.hasQuery.set(true);
        } else if (ea.a.e(result, NetworkResult.Loading.INSTANCE)) {
            this.viewModel.isLoading.set(true);
        } else if (result instanceof NetworkResult.Success) {
            NetworkResult.Success success = (NetworkResult.Success) result;
            final Collection places = (List) ((x0_2) success.getValue()).b;
            // A null list keeps the previous places; an empty list replaces them.
            if (places != null) {
                this.viewModel.places.setValue(places);
            }

            // true when the result is null or empty, so it marks "no places", not whether a query
            // was typed.
            Boolean hasQuery = places == null || places.isEmpty();
            this.viewModel.hasQuery.set(hasQuery);
            this.viewModel.isLoading.set(false);
        }

        return zb.q_2.a;
    }
}
