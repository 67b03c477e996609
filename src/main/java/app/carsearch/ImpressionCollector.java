package app.carsearch;

import com.zennoto.rentalcars.network.NetworkResult;

import if_.x0_2;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Holds no state, so one shared instance serves every impression request; results are only logged.
 */
public final class ImpressionCollector implements FlowCollector {
    public static final ImpressionCollector INSTANCE = new ImpressionCollector();

    @Override
    public final Object emit(Object value, ec.g_2 continuation) {
        NetworkResult result = (NetworkResult) value;
        if (result instanceof NetworkResult.Success) {
            Object data = ((x0_2) ((NetworkResult.Success) result).getValue()).b;
            mf.d_2.b("INLINE_ADS").b(a0.c_2.i("IMPRESSION_SUCCESS=", data));
        } else if (result instanceof NetworkResult.Failure) {
            String errorMessage = ((NetworkResult.Failure) result).getErrorMessage();
            // A null error message is logged as an empty suffix rather than the word null.
            String message = errorMessage == null ? "" : errorMessage;
            mf.d_2.b("INLINE_ADS").b("IMPRESSION_ERROR=".concat(message));
        }
        return zb.q_2.a;
    }
}
