package app.network

/**
 * Told each connectivity change NetworkChangeReceiver hears: true when connected.
 */
fun interface HolderFactory {
    fun onStateToggled(isConnected: Boolean)
}
