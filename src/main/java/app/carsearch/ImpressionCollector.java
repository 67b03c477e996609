/*
 * Collects the results of ad impression requests and only logs them under the INLINE_ADS tag: the
 * response body on success, the error message on failure. It keeps no state, so one shared
 * instance serves every collection.
 */
package app.carsearch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

import com.zennoto.rentalcars.network.NetworkResult;


import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;

public final class ImpressionCollector implements FlowCollector {
    public static final ImpressionCollector INSTANCE = new ImpressionCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        NetworkResult result = (NetworkResult) value;
        if (result instanceof NetworkResult.Success) {
            Object data = ((Response) ((NetworkResult.Success) result).getValue()).body();
            Timber.tag("INLINE_ADS").d("IMPRESSION_SUCCESS=" + data);
        } else if (result instanceof NetworkResult.Failure) {
            String errorMessage = ((NetworkResult.Failure) result).getErrorMessage();
            // A null error message is logged as an empty string; results of any other type are
            // ignored.
            String message = errorMessage == null ? "" : errorMessage;
            Timber.tag("INLINE_ADS").d("IMPRESSION_ERROR=".concat(message));
        }
        return Unit.INSTANCE;
    }
}
