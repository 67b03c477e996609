package stacktrace;

/**
 * CrashReportHandler is the Facebook SDK's crash handler: a crash is reported when one of its
 * frames comes from the SDK's own classes.
 */
public final class StackTraceUtils {
    private StackTraceUtils() {
    }

    public static boolean isAppFrame(StackTraceElement element) {
        return element.getClassName().startsWith("com.facebook");
    }
}
