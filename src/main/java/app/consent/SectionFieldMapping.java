/*
 * Value pair of a conversions-API section and a user-and-app-data field, compared by instance
 * identity of both parts.
 */
package app.consent;

import com.facebook.appevents.cloudbridge.ConversionsAPISection;
import com.facebook.appevents.cloudbridge.ConversionsAPIUserAndAppDataField;

public final class SectionFieldMapping {
    public ConversionsAPISection section;
    public ConversionsAPIUserAndAppDataField field;

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SectionFieldMapping)) return false;
        SectionFieldMapping mapping = (SectionFieldMapping) object;
        return  this.section != mapping.section
                ? false
                : this.field == mapping.field;
    }

    @Override
    public final int hashCode() {
        // Computes the section hash times 31 plus the field hash, where a null field counts as 0.
        // For example, 3 and null give 93.
        int result = this.section.hashCode();
        return result * 31 + (this.field == null? 0: this.field.hashCode());
    }

    @Override
    public final String toString() {
        return "SectionFieldMapping(section=" + this.section + ", field=" + this.field + ")";
    }
}
