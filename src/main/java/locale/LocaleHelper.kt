package locale

import android.app.Activity
import app.locale.LocaleUpdater
import java.util.Locale

/** The region screen's name for the locale setter (LocaleUpdater). */
object LocaleHelper {
    fun setLocale(activity: Activity, locale: Locale) = LocaleUpdater.applyLocale(activity, locale)
}
