/*
 * Keeps an activity in step with the app's chosen locale. applyLocale uses the saved locale, or
 * saves and uses the default when none is stored. If that locale differs from currentLocale, it
 * marks the change, tags the activity's intent and recreates the activity.
 */
package app.locale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.locale2.LocaleActivity;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleManager {
    public final Activity activity;
    public Locale currentLocale;
    public boolean localeChanged;
    public final ArrayList listeners;
    public LocaleManager(LocaleActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        listeners = new ArrayList();
    }
    public final void applyLocale(Context context) {
        Locale activityLocale = PickMode.getDefaultLocale(context);
        Locale savedLocale = PickMode.getSavedLocale(context);
        if (savedLocale == null) {
            // Nothing stored yet: remember the default one
            PickMode.saveLocale(context, activityLocale);
        } else {
            activityLocale = savedLocale;
        }
        Locale current = currentLocale;
        if (current == null) {
            // currentLocale must be set before applyLocale runs; otherwise this throws before
            // anything is compared.
            Intrinsics.throwUninitializedPropertyAccessException("currentLanguage");
            throw null;
        }
        // Locales are compared by their strings, so "en_US" against "fr_FR" counts as a change,
        // while equal strings mean no change.
        if (!Intrinsics.areEqual(current.toString(), activityLocale.toString())) {
            localeChanged = true;
            for (LocaleListener listener : (ArrayList<LocaleListener>) listeners) {
                listener.getClass();
            }
            // An activity can lack an intent; creating one first lets the
            // "activity_locale_changed" flag reach the recreated activity.
            if (activity.getIntent() == null) {
                activity.setIntent(new Intent());
            }
            activity.getIntent().putExtra("activity_locale_changed", true);
            activity.recreate();
        }
    }
}
