/*
 * Scans the processes the ActivityManager reports in an error state for this app's not-responding
 * entries. For each match it renders the main thread's current stack as a JSON array string. It
 * builds and saves an InstrumentData report only when that string differs from the last one saved
 * and the thread counts as SDK-related. The static lastStack carries that comparison across calls.
 * The scheduler and reportQueue are set up at class load, but reportAnr uses neither.
 */
package app.anr;

import android.app.ActivityManager;
import android.os.Looper;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnrReporter {
    /**
     * Single-thread scheduled executor created at class load.
     */
    public static final ScheduledExecutorService scheduler;
    /**
     * JSON text of the last saved stack; it starts empty, so the first qualifying stack is always
     * new.
     */
    public static String lastStack;
    /**
     * Bounded queue with room for 15 elements.
     */
    public static final ArrayBlockingQueue reportQueue;
    /**
     * This process's uid, compared with each error entry so entries from other apps are skipped.
     */
    public static final int uid;

    static {
        uid = android.os.Process.myUid();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        lastStack = "";
        reportQueue = new ArrayBlockingQueue(15);
    }

    public static final void reportAnr(ActivityManager manager) {
        if (!CrashShieldHandler.isObjectCrashing(AnrReporter.class)) {
            try {
                List<ActivityManager.ProcessErrorStateInfo> errorState = manager.getProcessesInErrorState();
                // getProcessesInErrorState returns null when no process is in an error state, so
                // the scan ends at once.
                if (errorState == null) {
                    return;
                }
                Iterator<ActivityManager.ProcessErrorStateInfo> it = errorState.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ActivityManager.ProcessErrorStateInfo next = it.next();
                    // condition 2: this app's process is not responding
                    if (next.condition == 2 && next.uid == uid) {
                        // The stack comes from the main thread at scan time, not from the error
                        // entry itself.
                        Thread thread = Looper.getMainLooper().getThread();
                        Intrinsics.checkNotNullExpressionValue(thread, "getMainLooper().thread");
                        String str = "stackTrace";
                        StackTraceElement[] stackTrace = thread.getStackTrace();
                        JSONArray jSONArray = new JSONArray();
                        Intrinsics.checkNotNullExpressionValue(stackTrace, str);
                        for (StackTraceElement stack : stackTrace) {
                            jSONArray.put(stack.toString());
                        }
                        // For example ["a.B.run(B.java:12)","a.C.main(C.java:3)"]; equal stacks
                        // give equal strings, which is how repeats are detected.
                        String condition = jSONArray.toString();
                        // Report each distinct main-thread stack only once
                        if (!Intrinsics.areEqual(condition, lastStack) && InstrumentUtility.isSDKRelatedThread(thread)) {
                            // lastStack only changes when a report is saved, so a stack rejected
                            // as unrelated is compared again on the next scan.
                            lastStack = condition;
                            // The report pairs the entry's short message with the stack string.
                            InstrumentData.Builder.build(next.shortMsg, condition).save();
                        }
                    }
                }
            } catch (Throwable th) {
                // Any failure ends the scan and goes to CrashShieldHandler.
                CrashShieldHandler.handleThrowable(th, AnrReporter.class);
            }
        }
    }
}
