/*
 * Value pair of a conversions-API section and a custom event field, with equality, hashing and a
 * readable `toString`.
 */
package app.consent;

import com.facebook.appevents.cloudbridge.ConversionsAPISection;
import com.facebook.appevents.cloudbridge.ConversionsAPICustomEventField;

// Data Classes
public final class SectionCustomEventFieldMapping {
    public ConversionsAPISection section;
    public ConversionsAPICustomEventField field;

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SectionCustomEventFieldMapping)) return false;
        SectionCustomEventFieldMapping mapping = (SectionCustomEventFieldMapping) object;
        // Both parts are compared with `==`, so two mappings are equal only when they hold the
        // same section and field instances.
        return  this.section != mapping.section
                ? false
                : this.field == mapping.field;
    }

    @Override
    public final int hashCode() {
        // A null section contributes 0. For example, a section hash of 2 and a field hash of 5
        // give 2*31+5 = 67.
        int result = this.section == null? 0: this.section.hashCode();
        return result * 31 + this.field.hashCode();
    }

    @Override
    public final String toString() {
        return "SectionCustomEventFieldMapping(section=" + this.section + ", field=" + this.field + ")";
    }
}
