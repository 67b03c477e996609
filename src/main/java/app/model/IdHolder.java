/*
 * An Identifiable that holds one int code, fixed at construction.
 */
package app.model;

public final class IdHolder implements Identifiable {
    public final int code;

    public IdHolder(int i) {
        this.code = i;
    }
}
