// Stand-in for a Firebase Analytics measurement internal, under the obfuscated name that
// AnalyticsLifecycleCallbacks (its kind 1, which no app code creates) uses; only those members.
package i8;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

/** The screen tracker: the resumed activity (h) and each activity's screen (g). */
public final class a5_2 {
    public Object b;
    public final Object m = new Object();
    public Activity h;
    public boolean i;
    public boolean l;
    public final Map<Activity, x4_2> g = new WeakHashMap<>();
    public x4_2 d;
    public x4_2 e;
    public x4_2 j;
    private long nextId = 1;

    public a5_2(w3_2 service) {
        this.b = service;
    }

    /** Restores the screen an activity had before it was recreated. */
    public void D(Activity activity, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        Bundle screen = savedState.getBundle("com.google.app_measurement.screen_service");
        if (screen != null) {
            g.put(activity, new x4_2(screen.getString("name"), screen.getString("referrer_name"), screen.getLong("id")));
        }
    }

    /** The activity's screen, made on first use. */
    public x4_2 E(Activity activity) {
        x4_2 screen = g.get(activity);
        if (screen == null) {
            screen = new x4_2(activity.getClass().getSimpleName(), null, nextId++);
            g.put(activity, screen);
        }
        return screen;
    }

    /** Makes the screen the current one. */
    public void y(Activity activity, x4_2 screen, boolean force) {
        x4_2 previous = j;
        if (force || previous == null || previous.c != screen.c) {
            e = previous;
            j = screen;
        }
    }
}
