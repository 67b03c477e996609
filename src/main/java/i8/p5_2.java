// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

/** The session tracker: when the app was last resumed and paused. */
public final class p5_2 {
    public Object b;
    public long resumedAt;
    public long pausedAt;

    public p5_2(w3_2 service) {
        this.b = service;
    }
}
