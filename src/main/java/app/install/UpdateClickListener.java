/*
 * Handles taps on the in-app update prompts. Action 0 reads the activity's appUpdateManager and,
 * when it is present, either logs onError(-9) and hands q_2(-9, 1) to b_2.d when connection is
 * null, or logs completeUpdate with the package name and posts a g_2 wrapping the complete-update
 * g_2 to connection.a(). Any other action opens the app's store page in a new task.
 */
package app.install;

import a1.v_2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.zennoto.rentalcars.ui.main.MainActivity4;
import com.google.android.gms.common.api.q_2;

import n8.j_2;

import t9.e_2;
import t9.g_2;
import t9.k_2;

import u9.p_2;

import w6.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateClickListener implements View.OnClickListener {

    public final MainActivity4 activity;
    public final int action; // 0 = complete the downloaded update, other = open the store page

    public UpdateClickListener(MainActivity4 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int instanceCount = MainActivity4.instanceCount;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                e_2 appUpdateManager = activity.appUpdateManager;
                // A null manager makes the tap do nothing.
                if (appUpdateManager != null) {
                    // The package name from appUpdateManager.c is used both in the log line and in
                    // completeTask below.
                    String packageName = appUpdateManager.c.getPackageName();
                    k_2 updateService = appUpdateManager.a;
                    p_2 connection = updateService.a_2;
                    if (connection == null) {
                        // service not bound: log the error and fail with error code -9
                        Object[] args = {-9};
                        v_2 logger = k_2.e;
                        // The message is formatted only when Log.ERROR is
                        // enabled for the PlayCore tag.
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore", v_2.h(logger.b, "onError(%d)", args));
                        }
                        b_2.d(new q_2(-9, 1));
                    } else {
                        Object[] args = {packageName};
                        k_2.e.f("completeUpdate(%s)", args);
                        j_2 taskSource = new j_2();
                        // completeTask is built first and then passed into connectTask together
                        // with the same taskSource; only connectTask is posted.
                        g_2 completeTask = new g_2(updateService, taskSource, taskSource, packageName, 1);
                        g_2 connectTask = new g_2(connection, taskSource, taskSource, completeTask, 2);
                        connection.a().post(connectTask);
                    }
                }

                break;
            default:
                int instanceCount1 = MainActivity4.instanceCount;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName()));
                // The store page opens
                // in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no activity handles the market URI, the exception is logged at warning level
                // and the tap has no other effect.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("UpdateClickListener", "No app can open the store page", e);
                }

                break;
        }

    }
}
