package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zennoto.rentalcars.ui.login.LoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import k7.j_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 continues past login; any other value starts Google sign-in. Both set navigatingAway
 * first.
 */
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
            final j7.a signInClient = loginActivity.googleSignInClient;
            // An unset googleSignInClient throws UninitializedPropertyAccessException instead of
            // returning.
            if (signInClient == null) {
               Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
               throw null;
            } else {
               final Context applicationContext = signInClient.getApplicationContext();
               final int signInMode = signInClient.c();
               final int modeIndex = signInMode - 1;
               // Mode 0 throws a NullPointerException before any intent is built.
               if (signInMode == 0) {
                  throw null;
               }
               // the client's sign-in mode decides which intent is built
               Intent intent;
               // modeIndex 2 (mode 3) gets the APPAUTH_SIGN_IN action, 3 (mode 4) the plain
               // intent, any other mode the NO_IMPL action.
               if (modeIndex != 2) {
                  if (modeIndex != 3) {
                     final GoogleSignInOptions apiOptions = (GoogleSignInOptions)signInClient.getApiOptions();
                     j_2.a.a("getNoImplementationSignInIntent()", new Object[0]);
                     intent = j_2.a(applicationContext, apiOptions);
                     intent.setAction("com.google.android.gms.auth.NO_IMPL");
                  }
                  else {
                     intent = j_2.a(applicationContext, (GoogleSignInOptions)signInClient.getApiOptions());
                  }
               }
               else {
                  final GoogleSignInOptions apiOptions = (GoogleSignInOptions)signInClient.getApiOptions();
                  j_2.a.a("getFallbackSignInIntent()", new Object[0]);
                  intent = j_2.a(applicationContext, apiOptions);
                  intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
               }
               // The result comes back to onActivityResult under request code 104, so the handler
               // must check that code.
               loginActivity.startActivityForResult(intent, 104);
               break;
            }
         }
      }
   }
}
