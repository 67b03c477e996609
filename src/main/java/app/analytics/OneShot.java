package app.analytics;

public final class OneShot {
    public boolean consumed;
    public final Object value;

    public OneShot(Object value) {
        this.value = value;
    }

    /**
     * Returns the value on the first call and null on every later call.
     */
    public final Object takeOnce() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
