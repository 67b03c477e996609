package app.util

/**
 * String joining as the flight deeplink builds its traveller segment.
 */
object StringUtils {
    /** first followed by second; a null part counts as "null", as in string concatenation. */
    @JvmStatic
    fun append(first: String?, second: String?): String = first + second
}
