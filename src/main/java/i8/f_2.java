// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

/** The measurement settings. */
public final class f_2 {
    public boolean screenTracking = true;

    /** Whether screens are tracked as activities change. */
    public boolean E() {
        return screenTracking;
    }
}
