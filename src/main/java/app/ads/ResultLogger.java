/*
 * Callback for session-start requests that logs results under the `START_SESSION` tag. The `type`
 * given at construction picks a switch branch in each method. Every branch, default included, does
 * the same logging, so any int gives the same output. Errors log their message, and a success logs
 * the response only when it is non-null.
 */
package app.ads;

import com.zennoto.rentalcars.network.ResultCallback;
import com.zennoto.rentalcars.user_session.responses.StartSessionResponse;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ResultLogger implements ResultCallback<StartSessionResponse> {
    /**
     * Branch selector for both callbacks; 0 through 4 and every other value produce identical
     * logs.
     */
    public final int type;

    public ResultLogger(final int type) {
        this.type = type;
    }

    @Override
    public final void onError(int throwable,
                        String errorMessage) {
        switch (this.type){
            case 0:
                // errorMessage goes through checkNotNullParameter before concat, which would throw on null.
                Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

                // For example, the message "timeout" logs "Error Response = timeout" at debug
                // level.
                Timber.tag("START_SESSION")
                        .d("Error Response = ".concat(errorMessage));

                break;
            case 1:
                Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

                Timber.tag("START_SESSION")
                        .d("Error Response = ".concat(errorMessage));

                break;
            case 2:
                Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

                Timber.tag("START_SESSION")
                        .d("Error Response = ".concat(errorMessage));

                break;
            case 3:
                Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

                Timber.tag("START_SESSION")
                        .d("Error Response = ".concat(errorMessage));

                break;
            case 4:
                Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

                Timber.tag("START_SESSION")
                        .d("Error Response = ".concat(errorMessage));

                break;
            default:
                // Default covers negative values and anything above 4, so every error is logged.
                Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

                Timber.tag("START_SESSION")
                        .d("Error Response = ".concat(errorMessage));

                break;
        }
    }

    @Override
    public final void onSuccess(Object response) {
        switch (this.type){
            case 0:
                // A null response is skipped, so a success with no body logs nothing rather than
                // "null".
                if(response != null){
                    Timber.tag("START_SESSION")
                            .d("Success Response = " + response);
                }
                break;
            case 1:
                if(response != null){
                    Timber.tag("START_SESSION")
                            .d("Success Response = " + response);
                }
                break;
            case 2:
                if(response != null){
                    Timber.tag("START_SESSION")
                            .d("Success Response = " + response);
                }
                break;
            case 3:
                if(response != null){
                    Timber.tag("START_SESSION")
                            .d("Success Response = " + response);
                }
                break;
            case 4:
                if(response != null){
                    Timber.tag("START_SESSION")
                            .d("Success Response = " + response);
                }
                break;
            default:
                if(response != null){
                    Timber.tag("START_SESSION")
                            .d("Success Response = " + response);
                }
                break;
        }

    }
}
