/*
 * Flow collector that logs the outcome of an ad impression request under the `INLINE_ADS` tag. A
 * successful result logs the Retrofit response body and a failure logs its error message. Loading
 * states produce no output. It keeps no state, and a shared instance is exposed.
 */
package app.ads;

import com.zennoto.rentalcars.network.NetworkResult;

import retrofit2.Response;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import timber.log.Timber;

public final class ImpressionResultCollector implements FlowCollector {
    public static final ImpressionResultCollector instance = new ImpressionResultCollector();

    public ImpressionResultCollector() {
    }

    @Override
    public final Object emit(Object networkResult, Continuation continuation) {
        final NetworkResult result = (NetworkResult) networkResult;
        if (result instanceof NetworkResult.Success) {
            // A `Success` value is cast to a Retrofit `Response`; a null body is logged as "null".
            final Object successData = ((Response) ((NetworkResult.Success) result).getValue()).body();
            Timber.tag("INLINE_ADS").d("IMPRESSION_SUCCESS=" + successData);

        } else if (result instanceof NetworkResult.Failure) {
            String errorMessage = ((NetworkResult.Failure) result).getErrorMessage();
            // A null message becomes empty, because `String.concat` throws a
            // `NullPointerException` when given null.
            if (errorMessage == null) {
                errorMessage = "";
            }
            Timber.tag("INLINE_ADS").d("IMPRESSION_ERROR=".concat(errorMessage));

        } else {
            if (result instanceof NetworkResult.Loading) {
            }
        }

        // Returns `Unit` directly, so collecting never suspends here.
        return Unit.INSTANCE;
    }
}
