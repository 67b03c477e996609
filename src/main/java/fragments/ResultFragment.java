package fragments;

/**
 * Holds the request code CallbackRouter reads before it forwards an activity result.
 */
public final class ResultFragment {
    public static final int DEFAULT_CODE = 0;

    private ResultFragment() {
    }
}
