/*
 * Stores one string in shared preferences; apply() writes asynchronously and reports no failure.
 */
package app.common;

import android.content.SharedPreferences;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
