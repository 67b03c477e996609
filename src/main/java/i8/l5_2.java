// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

/** Records a resume (kind 0) or pause (any other kind) of the session at the given time. */
public final class l5_2 implements Runnable {
    private final p5_2 session;
    private final long time;
    private final int kind;

    public l5_2(p5_2 session, long time, int kind) {
        this.session = session;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            session.resumedAt = time;
        } else {
            session.pausedAt = time;
        }
    }
}
