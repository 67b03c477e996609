// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

/** A tracked screen: name (a), referrer name (b) and id (c). */
public final class x4_2 {
    public String a;
    public String b;
    public long c;

    public x4_2(String name, String referrerName, long id) {
        this.a = name;
        this.b = referrerName;
        this.c = id;
    }
}
