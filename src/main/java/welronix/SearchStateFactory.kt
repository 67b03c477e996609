package welronix

import app.diff.ItemDiffCallback

object SearchStateFactory : Function0<ActionModeMapping> {

    override fun invoke(): ActionModeMapping {
        // Each call builds a new mapping around kind 0 of ItemDiffCallback.
        return ActionModeMapping(ItemDiffCallback(0))
    }
}
