/*
 * Clickable text span for the login screen that opens a legal page in a Custom Tab. Type 0 opens
 * the privacy page and any other type opens the terms page. Each click logs an event, marks the
 * activity as navigating away and builds a tab that shows the page title.
 */
package app.ui.click;

import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.zennoto.rentalcars.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class LoginLinkSpan extends ClickableSpan {
   public final int type;
   public final LoginActivity activity;

   public LoginLinkSpan(LoginActivity activity, int type) {
      super();
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
         case 0: {
            Intrinsics.checkNotNullParameter(view, "widget");
            Logger.log("privacyclicked");
            this.activity.navigatingAway = true;
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            CustomTabsIntent customTab = builder.build();
            try {
               // The tab is bound to a single browser package. If that app is missing, launchUrl
               // throws, and the exception is printed rather than crashing the click.
               customTab.intent.setPackage("com.android.chrome");
               customTab.launchUrl(this.activity, Uri.parse("https://docs.example/app/privacy"));
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         }
         default: {
            Intrinsics.checkNotNullParameter(view, "widget");
            Logger.log("termsclicked");
            this.activity.navigatingAway = true;
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            CustomTabsIntent customTab = builder.build();
            try {
               // Uses the same single-package binding and the same printed fallback as the privacy
               // branch.
               customTab.intent.setPackage("com.android.chrome");
               customTab.launchUrl(this.activity, Uri.parse("https://docs.example/app/terms"));
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         }
      }

   }
}
