package androidx.fragment.app;

/**
 * The fragment library's pending operation that a cancel signal ends through cancel(); its own
 * class (SpecialEffectsController.Operation) is package-private, so CallbackRouter reaches it by
 * this name.
 */
public interface CancelableOperation {
    void cancel();
}
