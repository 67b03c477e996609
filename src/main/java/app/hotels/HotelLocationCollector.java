/*
 * Turns each network result from a hotel location search into view model state. Loading raises the
 * loading flag, and Failure clears it and sets hasQuery. Success publishes the returned list and
 * sets hasQuery when that list is missing or empty.
 */
package app.hotels;

import com.zennoto.rentalcars.network.NetworkResult;
import com.zennoto.rentalcars.ui.hotels.HotelLocViewModel;

import retrofit2.Response;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class HotelLocationCollector implements FlowCollector {
    public final HotelLocViewModel viewModel;
    public HotelLocationCollector(HotelLocViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        NetworkResult result = (NetworkResult) value;
        boolean failed = result instanceof NetworkResult.Failure;
        if (failed) {
            this.viewModel.isLoading.set(false);
            this.viewModel.hasQuery.set(true);
        } else if (Intrinsics.areEqual(result, NetworkResult.Loading.INSTANCE)) {
            this.viewModel.isLoading.set(true);
        } else if (result instanceof NetworkResult.Success) {
            NetworkResult.Success success = (NetworkResult.Success) result;
            // The success value is a Retrofit Response whose body is the list of places; a null
            // body leaves the previous locations in place.
            final List places = (List) ((Response) success.getValue()).body();
            if (places != null) {
                // LiveData.setValue must be called on the main thread, so this collector has to be
                // collected there.
                this.viewModel.getMutableLocations().setValue(places);
            }

            Boolean hasQuery = places == null || places.isEmpty();
            this.viewModel.hasQuery.set(hasQuery);
            this.viewModel.isLoading.set(false);
        }

        return Unit.INSTANCE;
    }
}
