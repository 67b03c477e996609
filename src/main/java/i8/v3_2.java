// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The measurement worker: runs tasks one after another off the main thread. */
public final class v3_2 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void C(Runnable task) {
        worker.execute(task);
    }
}
