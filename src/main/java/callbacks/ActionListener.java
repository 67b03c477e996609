package callbacks;

/**
 * A callback with one action and no arguments (CallbackRouter runs its target's action).
 */
public interface ActionListener {
    void invokeAction();
}
