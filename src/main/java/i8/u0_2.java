// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

/** Kind 0 stamps the reporter as active at the given time; any other kind clears the screen's current one. */
public final class u0_2 implements Runnable {
    private final Object target;
    private final long time;
    private final int kind;

    public u0_2(Object target, long time, int kind) {
        this.target = target;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((v1_2) target).lastActiveAt = time;
        } else {
            ((a5_2) target).j = null;
        }
    }
}
