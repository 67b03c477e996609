package app.ads;

import com.zennoto.rentalcars.network.NetworkResult;

import if_.x0_2;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Holds no state, so the single shared instance serves every collection.
 */
public final class ImpressionResultCollector implements FlowCollector {
    public static final ImpressionResultCollector instance = new ImpressionResultCollector();

    public ImpressionResultCollector() {
    }

    @Override
    public final Object emit(Object networkResult, ec.g_2 continuation) {
        final NetworkResult result = (NetworkResult) networkResult;
        if (result instanceof NetworkResult.Success) {
            final Object successData = ((x0_2) ((NetworkResult.Success) result).getValue()).b;
            mf.d_2.b("INLINE_ADS").b(a0.c_2.i("IMPRESSION_SUCCESS=", successData));

        } else if (result instanceof NetworkResult.Failure) {
            String errorMessage = ((NetworkResult.Failure) result).getErrorMessage();
            // concat throws on null, so a missing message logs as just the prefix.
            if (errorMessage == null) {
                errorMessage = "";
            }
            mf.d_2.b("INLINE_ADS").b("IMPRESSION_ERROR=".concat(errorMessage));

        } else {
            // Loading and any other result produce no log.
            if (result instanceof NetworkResult.Loading) {
            }
        }

        return zb.q_2.a;
    }
}
