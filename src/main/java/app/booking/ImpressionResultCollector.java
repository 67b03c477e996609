/*
 * Collects network results from an impression request and logs the outcome under the INLINE_ADS
 * tag. A shared INSTANCE is used because the collector keeps no state. Success logs the response
 * body, Failure logs the error message, and Loading or any other result writes nothing.
 */
package app.booking;

import com.zennoto.rentalcars.network.NetworkResult;

import retrofit2.Response;

import logging.Logger;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ImpressionResultCollector implements FlowCollector {
    public static final ImpressionResultCollector INSTANCE = new ImpressionResultCollector();

    @Override
    public final Object emit(Object networkResult, Continuation continuation) {
        NetworkResult input = (NetworkResult) networkResult;
        if (input instanceof NetworkResult.Success) {
            NetworkResult.Success success = (NetworkResult.Success) input;
            // A success value is cast to a retrofit Response, so a value of another type would
            // throw ClassCastException here.
            Response response = (Response) success.getValue();
            Logger.Tagged logger = Logger.tag("INLINE_ADS");
            String format = "IMPRESSION_SUCCESS=" + response.body();
            logger.log(format);
        } else if (input instanceof NetworkResult.Failure) {
            NetworkResult.Failure failure = (NetworkResult.Failure) input;
            String errorMsg = failure.getErrorMessage();
            // A null error message becomes empty, so the log line reads just "IMPRESSION_ERROR=".
            if (errorMsg == null) errorMsg = "";
            Logger.tag("INLINE_ADS").log("IMPRESSION_ERROR=" + errorMsg);
        } else {
            boolean loading = input instanceof NetworkResult.Loading;
        }

        // Always returns Unit, so the flow never suspends inside this collector.
        return Unit.INSTANCE;
    }
}
