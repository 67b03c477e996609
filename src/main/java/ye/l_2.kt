package ye

/**
 * Kotlin's string helpers under the short name the search view model calls: a0 is
 * contains(other, ignoreCase) and y0 is replace(oldValue, newValue).
 */
object l_2 {
    @JvmStatic
    fun a0(s: CharSequence, other: CharSequence, ignoreCase: Boolean) = s.contains(other, ignoreCase)

    @JvmStatic
    fun y0(s: String, oldValue: String, newValue: String) = s.replace(oldValue, newValue)
}
