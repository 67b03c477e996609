// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

/** The measurement service the lifecycle callbacks report to. */
public final class t4_2 {
    public Object b;

    public t4_2(w3_2 service) {
        this.b = service;
    }
}
