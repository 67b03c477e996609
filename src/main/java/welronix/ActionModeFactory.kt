package welronix

/**
 * The airport list's row comparison: the app's ItemDiffCallback under the name the list's factory
 * uses.
 */
typealias ActionModeFactory = app.diff.ItemDiffCallback
