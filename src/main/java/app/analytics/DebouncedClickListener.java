/*
 * Wraps a click action so that taps arriving within one second of the last accepted tap are
 * dropped. It uses the monotonic elapsed-realtime clock, which wall-clock changes do not affect.
 */
package app.analytics;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1<? super View, Unit> action;
    public final int intervalMillis = 1000;
    public long lastClickTime;

    public DebouncedClickListener(Function1<? super View, Unit> clickAction) {
        this.action = clickAction;
    }

    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // lastClickTime starts at 0, so the first tap passes once uptime exceeds the interval. A
        // tap at 5400 ms after one accepted at 5000 ms is ignored and does not restart the window.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < ((long) this.intervalMillis)) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.action.invoke(v);
    }
}
