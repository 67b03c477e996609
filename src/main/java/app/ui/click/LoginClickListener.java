/*
 * Click handler for the login screen, where type picks the action. Type 0 marks the activity as
 * navigating away and calls proceed. Any other value marks it the same way and starts Google
 * sign-in for a result with request code 104.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.zennoto.rentalcars.ui.login.LoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
   public final int type;
   public final LoginActivity activity;

   public LoginClickListener(LoginActivity loginActivity, int type) {
      this.type = type;
      this.activity = loginActivity;
   }

   @Override
   public final void onClick(View view) {
      final int which = this.type;
      final LoginActivity loginActivity = this.activity;
      switch (which) {
         case 0: {
            final int code = LoginActivity.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(loginActivity, "this$0");
            loginActivity.navigatingAway = true;
            loginActivity.proceed();
            break;
         }
         default: {
            final int code = LoginActivity.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(loginActivity, "this$0");
            loginActivity.navigatingAway = true;
            final GoogleSignInClient signInClient = loginActivity.googleSignInClient;
            if (signInClient == null) {
               // Reading googleSignInClient before it is assigned throws
               // UninitializedPropertyAccessException naming the property. The throw null below is
               // never reached.
               Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
               throw null;
            } else {
               // The client builds the sign-in intent that its sign-in mode calls for.
               final Intent intent = signInClient.getSignInIntent();
               // The sign-in result comes back through the activity's onActivityResult with
               // request code 104.
               loginActivity.startActivityForResult(intent, 104);
               break;
            }
         }
      }
   }
}
