// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package l7;

import android.net.Uri;
import android.util.Log;

import app.analytics2.AnalyticsLifecycleCallbacks;

/** Records the deep link an activity was opened with: its source and referrer parameter. */
public final class g_2 implements Runnable {
    private final AnalyticsLifecycleCallbacks callbacks;
    private final boolean freshStart;
    private final Uri data;
    private final String source;
    private final String referrer;

    public g_2(AnalyticsLifecycleCallbacks callbacks, boolean freshStart, Uri data, String source, String referrer) {
        this.callbacks = callbacks;
        this.freshStart = freshStart;
        this.data = data;
        this.source = source;
        this.referrer = referrer;
    }

    @Override
    public void run() {
        Log.v("FA", "Deep link " + data + " from " + source + ", referrer " + referrer + (freshStart ? ", new start" : ""));
    }
}
