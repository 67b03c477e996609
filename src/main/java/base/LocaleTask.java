package base;

import app.locale.LocaleManager;
import app.locale.LocaleUtil;
import app.locale2.LocaleActivity;

import java.util.Locale;

/**
 * Posted by LocaleActivity.onResume: recreates the activity when the saved locale is no longer
 * the one it was built with.
 */
public final class LocaleTask implements Runnable {
    public final int kind;
    public final LocaleManager manager;
    public final LocaleActivity activity;

    public LocaleTask(int kind, LocaleManager manager, LocaleActivity activity) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        Locale saved = LocaleUtil.savedLocale(activity);
        Locale current = manager.currentLocale;
        if (current != null && !current.toString().equals(saved.toString())) {
            manager.localeChanged = true;
            manager.currentLocale = saved;
            activity.recreate();
        } else {
            manager.localeChanged = false;
        }
    }
}
