// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

import android.util.Log;

/** One channel of the measurement log. */
public final class a3_2 {
    private final String tag;

    public a3_2(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.v(tag, message);
    }

    public void b(Throwable error, String message) {
        Log.e(tag, message, error);
    }
}
