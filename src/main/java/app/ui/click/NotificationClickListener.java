/*
 * Click handler for the notification screen, where type selects the action. Type 0 opens the
 * onboarding end screen, type 1 calls the activity's static retryNotificationCheck, and any other
 * value behaves like the back button.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.zennoto.rentalcars.ui.login.NotificationActivity;
import com.zennoto.rentalcars.ui.login.OnBoardingEndActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationClickListener implements View.OnClickListener {
   public final int type;
   public final NotificationActivity activity;

   public NotificationClickListener(NotificationActivity notificationActivity, int type) {
      this.type = type;
      this.activity = notificationActivity;
   }

   @Override
   public final void onClick(View view) {
      final int which = this.type;
      final NotificationActivity notificationActivity = this.activity;
      switch (which) {
         case 0: {
            final int default_code = NotificationActivity.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
            // The notification screen is not finished here, so it stays beneath the onboarding end
            // screen in the back stack.
            notificationActivity.startActivity(new Intent(notificationActivity, OnBoardingEndActivity.class));
            break;
         }
         case 1: {
            NotificationActivity.retryNotificationCheck(notificationActivity);
            break;
         }
         default: {
            final int default_code2 = NotificationActivity.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
            // Goes through the activity's own back handling, so any override it has there applies.
            notificationActivity.onBackPressed();
            break;
         }
      }
   }
}
