// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

/** Ends the paused activity's screen at the given time. */
public final class n4_2 implements Runnable {
    private final a5_2 screens;
    private final x4_2 screen;
    private final long time;

    public n4_2(a5_2 screens, x4_2 screen, long time) {
        this.screens = screens;
        this.screen = screen;
        this.time = time;
    }

    @Override
    public void run() {
        if (screens.j == screen) {
            screens.j = null;
        }
    }
}
