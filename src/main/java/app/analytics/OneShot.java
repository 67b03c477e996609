/*
 * Holds a value that takeOnce hands out a single time. Every later call returns null.
 */
package app.analytics;

public final class OneShot<T> {
    public boolean consumed;
    public final T value;

    public OneShot(T value) {
        this.value = value;
    }

    public final T takeOnce() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
