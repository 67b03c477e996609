/*
 * Click listener that does nothing: it reads LoginActivity.DEFAULT_CODE and discards it.
 */
package app.ui.click;

import android.view.View;

import com.zennoto.rentalcars.ui.login.LoginActivity;

public final class LoginNoopClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      int code = LoginActivity.DEFAULT_CODE;
   }
}
