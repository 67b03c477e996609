/*
 * Click handler for the onboarding end screen. Both actions first set finishingToMain on the
 * activity. Type 0 then goes back through onBackPressed, and any other value opens MainActivity4
 * and finishes the onboarding screen.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.zennoto.rentalcars.ui.login.OnBoardingEndActivity;
import com.zennoto.rentalcars.ui.main.MainActivity4;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingEndClickListener implements View.OnClickListener {
   public final int type;
   public final OnBoardingEndActivity activity;

   public OnBoardingEndClickListener(OnBoardingEndActivity onBoardingEndActivity, int type) {
      this.type = type;
      this.activity = onBoardingEndActivity;
   }

   @Override
   public final void onClick(View view) {
      final int which = this.type;
      final OnBoardingEndActivity onBoardingEndActivity = this.activity;
      switch (which) {
         case 0: {
            Intrinsics.checkNotNullParameter(onBoardingEndActivity, "this$0");
            onBoardingEndActivity.finishingToMain = true;
            onBoardingEndActivity.onBackPressed();
            break;
         }
         default: {
            Intrinsics.checkNotNullParameter(onBoardingEndActivity, "this$0");
            onBoardingEndActivity.finishingToMain = true;
            final Intent intent = new Intent(onBoardingEndActivity, MainActivity4.class);
            // With NEW_TASK and CLEAR_TOP, if MainActivity4 is already in the task, the activities
            // above it are removed instead of another copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            onBoardingEndActivity.startActivity(intent);
            // Finishing removes the onboarding screen, so pressing back from the main screen does
            // not return to it.
            onBoardingEndActivity.finish();
            break;
         }
      }
   }
}
