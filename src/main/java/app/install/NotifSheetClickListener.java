/*
 * Handles taps on the notification bottom sheet. Both actions dismiss the sheet and store
 * notif_skip as true in the activity's shared preferences; action 0 then asks OneSignal to prompt
 * for push notifications. apply updates the in-memory preferences at once and writes to disk in
 * the background, so the flag is visible before the prompt starts.
 */
package app.install;

import android.view.View;

import com.zennoto.rentalcars.ui.main.MainActivity4;
import com.onesignal.OneSignal;

import app.preferences.SharedPrefsStore;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class NotifSheetClickListener implements View.OnClickListener {

    public final BottomSheetDialog notifSheet;
    public final MainActivity4 activity;
    public final int action; // 0 = prompt for push notifications, other = skip

    public NotifSheetClickListener(BottomSheetDialog notifSheet, MainActivity4 activity, int action) {
        this.action = action;
        this.notifSheet = notifSheet;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int instanceCount = MainActivity4.instanceCount;

                // Throws if the sheet or activity captured at construction is null, before
                // anything is dismissed or stored.
                Intrinsics.checkNotNullParameter(notifSheet, "$notifSheet");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                notifSheet.dismiss();
                // The cast requires getPreferences to return a SharedPrefsStore; any other store
                // type throws ClassCastException.
                SharedPrefsStore preferences = (SharedPrefsStore) activity.getPreferences();
                preferences.prefs.edit().putBoolean("notif_skip", true).apply();
                OneSignal.promptForPushNotifications();
                break;
            // Any action other than 0 records the skip without prompting.
            default:
                int instanceCount1 = MainActivity4.instanceCount;

                Intrinsics.checkNotNullParameter(notifSheet, "$notifSheet");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                notifSheet.dismiss();
                SharedPrefsStore preferences2 = (SharedPrefsStore) activity.getPreferences();
                preferences2.prefs.edit().putBoolean("notif_skip", true).apply();
                break;
        }

    }
}
