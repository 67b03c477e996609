package app.locale;

import android.content.Context;

import java.util.Locale;

public final class LocaleUtil {
    private LocaleUtil() {
    }

    /**
     * The saved locale, else the context's own; never null.
     */
    public static Locale savedLocale(Context context) {
        Locale saved = PickMode.getSavedLocale(context);
        return saved != null ? saved : PickMode.getDefaultLocale(context);
    }
}
