/*
 * Each call returns a new ActionModeMapping wrapping ActionModeFactory(0).
 */
package welronix

object SearchStateFactory : Function0<ActionModeMapping> {

    override fun invoke(): ActionModeMapping {
        return ActionModeMapping(ActionModeFactory(0))
    }
}
