/*
 * Both methods read the saved locale and compare it, by toString form, with the first locale of
 * the current configuration. Only when they differ does a method copy the configuration and set it
 * to that single locale. It then derives a new context, or that context's resources, from the
 * copy.
 */
package localization;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import app.locale.PickMode;

import java.util.Locale;

/**
 * Gives contexts and resources the saved locale; where it already is theirs, they are returned
 * as they are.
 */
public final class ContextWrapping {
    private ContextWrapping() {
    }

    public static Context wrap(Context base) {
        Locale locale = PickMode.getSavedLocale(base);
        Configuration config = base.getResources().getConfiguration();
        // A null saved locale returns the input unchanged. So does a match, such as saved en_US
        // against current en_US.
        if (locale == null || locale.toString().equals(config.getLocales().get(0).toString())) {
            return base;
        }
        // Copying keeps every other configuration setting and leaves the original configuration
        // untouched.
        Configuration localized = new Configuration(config);
        localized.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(localized);
    }

    public static Resources wrapResources(Activity activity, Resources resources) {
        Locale locale = PickMode.getSavedLocale(activity);
        Configuration config = resources.getConfiguration();
        if (locale == null || locale.toString().equals(config.getLocales().get(0).toString())) {
            return resources;
        }
        Configuration localized = new Configuration(config);
        localized.setLocales(new LocaleList(locale));
        // These resources come from a configuration context built on the activity, not from the
        // resources passed in.
        return activity.createConfigurationContext(localized).getResources();
    }
}
