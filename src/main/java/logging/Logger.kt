package logging

import android.util.Log

/**
 * The app's plain debug log to logcat, optionally under a tag of the caller's.
 */
object Logger {

    private const val TAG = "Logger"

    @JvmStatic
    fun log(message: String?) = tag(TAG).log(message)

    @JvmStatic
    fun debug(message: String?) = tag(TAG).debug(message)

    @JvmStatic
    fun error(e: Throwable?) {
        Log.e(TAG, e?.message ?: "", e)
    }

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun log(message: String?) {
            Log.i(tag, message ?: "null")
        }

        fun debug(message: String?) {
            Log.d(tag, message ?: "null")
        }
    }
}
