// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

/** Kind 0 makes the stored screen (d) current again; any other kind starts a new one. */
public final class z4_2 implements Runnable {
    private final a5_2 screens;
    private final int kind;

    public z4_2(a5_2 screens, int kind) {
        this.screens = screens;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            screens.j = screens.d;
        } else {
            screens.e = screens.j;
        }
    }
}
