/*
 * Installs as a thread's uncaught-exception handler, records crashes whose stack touches app code,
 * then passes each crash on to the handler it replaced.
 */
package app.crash;

import mapping.ActionModeMapping;

import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;

import stacktrace.StackTraceUtils;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public static CrashReportHandler instance;

    public static final ActionModeMapping DEFAULT_CONFIG = new ActionModeMapping(26, 0);

    public static final String TAG = CrashReportHandler.class.getCanonicalName();

    public final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * The previous handler is kept so crash handling continues past this handler. It may be null.
     */
    public CrashReportHandler(final Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Throwable previous = null;
        Throwable current = throwable;
        // Report once if any frame in the cause chain passes the app-frame check
        search:
        while (current != null && current != previous) {
            StackTraceElement[] stackTrace = current.getStackTrace();
            for (StackTraceElement element : stackTrace) {
                if (StackTraceUtils.isAppFrame(element)) {
                    // Analysis and saving always use the top-level throwable, even when the
                    // matching frame is found deeper in the chain.
                    ExceptionAnalyzer.execute(throwable);
                    InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashReport).save();
                    break search;
                }
            }
            previous = current;
            current = current.getCause();
        }
        // Delegation happens whether or not a report was saved.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
