/*
 * A marker type whose instances are all equal to one another. Its hash code comes from the class
 * itself, which keeps it consistent with that equality.
 */
package app.identity;

public final class ClassToken {
    public final String className = ClassToken.class.getName();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ClassToken;
    }

    @Override
    public final int hashCode() {
        return ClassToken.class.hashCode();
    }
}
