package app.locale;

import android.app.Activity;

import java.util.Locale;

public final class LocaleUpdater {
    private LocaleUpdater() {
    }

    /**
     * Saves the locale; activities built from then on (and any resumed LocaleActivity) use it.
     */
    public static void applyLocale(Activity activity, Locale locale) {
        PickMode.saveLocale(activity, locale);
    }
}
