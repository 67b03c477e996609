package androidx.fragment.app;

/**
 * The fragment library's pending operation that a cancel signal ends through a(); its own class is
 * package-private, so CallbackRouter reaches it by this name.
 */
public interface t1_2 {
    void a();
}
