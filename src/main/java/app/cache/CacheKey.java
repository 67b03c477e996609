/*
 * Value key whose equals compares kind, ratio, title, subtitle and values, while its hash uses
 * only kind, subtitle and title, so keys that are equal always hash alike.
 */
package app.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CacheKey {
    public final double ratio;
    public final List values;
    public final String subtitle;
    public final String title;
    public final char kind;

    /**
     * values keeps the caller's list itself, so changing that list afterwards changes what this
     * key equals.
     */
    public CacheKey(ArrayList values, char kind, double ratio, String title, String subtitle) {
        this.values = values;
        this.kind = kind;
        this.ratio = ratio;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Combines the character with the hashes of both strings.
     */
    public static int combineHash(char primaryId, String primaryString, String secondaryString) {
        // Example: kind 'A' (65), primary "a" (97), secondary "b" (98) gives (65*31+97)*31+98 =
        // 65570; overflow wraps silently, and a null string throws NullPointerException.
        int result = (primaryId * 31 + primaryString.hashCode()) * 31;
        return secondaryString.hashCode() + result;
    }

    @Override
    public final int hashCode() {
        return combineHash(this.kind, this.subtitle, this.title);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0.
        return this.kind == other.kind
                && Double.compare(this.ratio, other.ratio) == 0
                && Objects.equals(this.title, other.title)
                && Objects.equals(this.subtitle, other.subtitle)
                && Objects.equals(this.values, other.values);
    }
}
