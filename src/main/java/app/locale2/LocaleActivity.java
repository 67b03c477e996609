/*
 * Base activity that routes every context and resources lookup through locale wrapping and lets a
 * lazily created LocaleManager hold the locale state. Before the normal creation runs, onCreate
 * registers the activity with the manager, restores a saved locale or applies one, and consumes a
 * one-shot locale-changed flag from the intent. onResume then posts a LocaleTask to the main
 * thread. The manager is built on the first getDelegate call, which attachBaseContext makes happen
 * before the base context is attached.
 */
package app.locale2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.locale.LocaleHost;
import app.locale.LocaleManager;
import app.locale.LocaleUtil;

import base.LocaleTask;
import base.ThemedActivity;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import localization.ContextWrapping;

public abstract class LocaleActivity extends ThemedActivity implements LocaleHost {
   public final Lazy delegateLazy;

   public LocaleActivity() {
      // Lazy, so the manager is constructed once, on the first getDelegate call, and then shared
      // by every override.
      this.delegateLazy = LazyKt.lazy(() -> new LocaleManager(this));
   }

   public final LocaleManager getDelegate() {
      return (LocaleManager)this.delegateLazy.getValue();
   }

   @Override
   public final void attachBaseContext(Context newBase) {
      Intrinsics.checkNotNullParameter(newBase, "newBase");
      LocaleManager delegate = this.getDelegate();
      delegate.getClass();
      // The incoming context is wrapped before it is attached, so later lookups start from the
      // wrapped context.
      super.attachBaseContext(ContextWrapping.wrap(newBase));
   }

   @Override
   public final Context getApplicationContext() {
      LocaleManager delegate = this.getDelegate();
      Context applicationContext = super.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "super.getApplicationContext()");
      delegate.getClass();
      return ContextWrapping.wrap(applicationContext);
   }

   @Override
   public final Context getBaseContext() {
      LocaleManager delegate = this.getDelegate();
      Context baseContext = super.getBaseContext();
      Intrinsics.checkNotNullExpressionValue(baseContext, "super.getBaseContext()");
      delegate.getClass();
      return ContextWrapping.wrap(baseContext);
   }

   @Override
   public final Resources getResources() {
      LocaleManager delegate = this.getDelegate();
      Resources resources = super.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "super.getResources()");
      delegate.getClass();
      // Unlike the context overrides, resources are wrapped together with the manager's activity.
      return ContextWrapping.wrapResources(delegate.activity, resources);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      LocaleManager delegate = this.getDelegate();
      delegate.getClass();
      // Registers this activity as a manager listener before any locale is chosen.
      delegate.listeners.add(this);
      delegate = this.getDelegate();
      Activity activity = delegate.activity;
      Unit noResult = null;
      Locale savedLocale = LocaleUtil.savedLocale(activity);
      Unit applied = noResult;
      // A saved locale is taken as it is. applyLocale runs only when no locale was saved.
      if (savedLocale != null) {
         delegate.currentLocale = savedLocale;
         applied = Unit.INSTANCE;
      }

      // no saved locale: fall back to applying one
      if (applied == null) {
         delegate.applyLocale(activity);
      }

      boolean localeChanged;
      try {
         Intent intent = activity.getIntent();
         if (intent != null) {
            localeChanged = intent.getBooleanExtra("activity_locale_changed", false);
         } else {
            localeChanged = false;
         }

         if (localeChanged) {
            delegate.localeChanged = true;
            intent = activity.getIntent();
            if (intent != null) {
               // Removing the extra makes the flag one-shot, so a later onCreate with the same
               // intent does not mark the locale as changed again.
               intent.removeExtra("activity_locale_changed");
            }
         }
      } catch (BadParcelableException e) {
         // An extra that fails to unparcel is only printed. Creation continues without setting the
         // manager's flag.
         e.printStackTrace();
      }

      // Runs only after the locale state above is settled.
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onResume() {
      super.onResume();
      LocaleManager delegate = this.getDelegate();
      // The task is posted rather than run directly, so it executes on the main thread after
      // onResume has returned.
      delegate.getClass();
      (new Handler(Looper.getMainLooper())).post(new LocaleTask(9, delegate, this));
   }
}
