/*
 * Handles the result of the ad session request. On a success with a body, it saves the session id
 * with the current time through the preference store, then asks the view model to load ad data. A
 * success without a body, or a failure, is only logged under INLINE_ADS.
 */
package app.carsearch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

import com.zennoto.rentalcars.dataprovider.SessionResponse;
import com.zennoto.rentalcars.dataprovider.SidModel;
import com.zennoto.rentalcars.network.NetworkResult;
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;


import kotlinx.coroutines.flow.FlowCollector;

import app.preferences.PreferenceStore;
import app.preferences.SharedPrefsStore;
import timber.log.Timber;

public final class SessionResponseCollector implements FlowCollector {
    public final SearchMainViewModel viewModel;

    public SessionResponseCollector(SearchMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        NetworkResult result = (NetworkResult) value;
        if (result instanceof NetworkResult.Success) {
            SessionResponse sessionData = (SessionResponse) ((Response) ((NetworkResult.Success) result).getValue()).body();
            Timber.tag("INLINE_ADS").d("AD SESSION SUCCESS = " + sessionData);
            if (sessionData != null) {
                SearchMainViewModel viewModel = this.viewModel;
                PreferenceStore preferences = viewModel.preferences;
                String sid = sessionData.getSid();
                // Milliseconds since the epoch, stored alongside the id.
                Long timestamp = Long.valueOf(System.currentTimeMillis());
                ((SharedPrefsStore) preferences).saveSessionIdAds(new SidModel(sid, timestamp));
                // Runs after the save, so the session id is already stored when ad loading starts.
                viewModel.loadAdsData();
            }
        } else if (result instanceof NetworkResult.Failure) {
            Timber.tag("INLINE_ADS").d("AD SESSION ERROR = " + ((NetworkResult.Failure) result).getErrorMessage());
        }
        return Unit.INSTANCE;
    }
}
