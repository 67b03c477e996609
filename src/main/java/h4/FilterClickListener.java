/*
 * Turns a click into the host activity's own back-press handling, so the close control acts like
 * the system back button.
 */
package h4;

import android.app.Activity;
import android.view.View;

/**
 * A screen's close control: kind 0 goes back.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public FilterClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 makes the click do nothing.
        if (this.kind == 0) {
            this.activity.onBackPressed();
        }
    }
}
