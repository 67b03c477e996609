/*
 * saveLocale writes the tag that getSavedLocale parses back; before any save the getter returns
 * null.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Stores the locale the user picked, as a language tag in its own preferences file.
 */
public final class PickMode {
    private static final String PREFS = "app_locale";
    private static final String KEY = "locale";

    private PickMode() {
    }

    /**
     * Configuration.getLocales needs API level 24.
     */
    public static Locale getDefaultLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static Locale getSavedLocale(Context context) {
        // LocaleUtil falls back to getDefaultLocale on this null.
        String tag = prefs(context).getString(KEY, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    public static void saveLocale(Context context, Locale locale) {
        // apply() writes to disk later, but getSavedLocale sees the new value at once.
        prefs(context).edit().putString(KEY, locale.toLanguageTag()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
