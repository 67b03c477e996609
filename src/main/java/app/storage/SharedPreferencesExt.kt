package app.storage

import android.content.SharedPreferences

/**
 * Stores one string under key, written in the background.
 */
fun SharedPreferences.saveString(key: String, value: String?) {
    edit().putString(key, value).apply()
}
