// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

/** The measurement service: its log, worker, session and screen trackers. */
public final class w3_2 {
    public c3_2 i = new c3_2();
    public Object l = new Object();
    public v3_2 j = new v3_2();
    public p5_2 k = new p5_2(this);
    public a5_2 o = new a5_2(this);
    public f_2 g = new f_2();
    public Object n = new Object();
    private final v1_2 reporter = new v1_2(this);

    public v1_2 l() {
        return reporter;
    }

    /** Checks that a part of the service exists before it is used. */
    public static void j(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void i(Object part) {
        j(part);
    }

    public static void g(Object part) {
        j(part);
    }
}
