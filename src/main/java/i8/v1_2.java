// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

/** The engagement reporter: when the app was last in front. */
public final class v1_2 {
    public Object b;
    public long lastActiveAt;

    public v1_2(w3_2 service) {
        this.b = service;
    }
}
