// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

/** The measurement log: verbose (o) and error (g) channels. */
public final class c3_2 {
    public a3_2 o = new a3_2("FA-verbose");
    public a3_2 g = new a3_2("FA-error");
}
