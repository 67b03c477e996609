/*
 * Value object for a chosen stay that pairs a start and an end date, either of which may be null.
 * Equality and hashing look only at the two dates and leave the lazy label out, so two selections
 * with the same dates are equal and hash alike.
 */
package app.hotels;

import java.time.LocalDate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class DateSelection {
    public final LocalDate endDate;
    public final LocalDate startDate;
    public final Lazy cachedLabel;
    public DateSelection(LocalDate startDate, LocalDate endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // NightsCount computes the label on first access, and the result is then reused. NONE mode
        // takes no lock, so the first access must not race between threads.
        this.cachedLabel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NightsCount(this, 7));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean matches;
            label68:
            {
                // The start dates are compared first, allowing for null: both null passes, exactly
                // one null fails, and otherwise LocalDate.equals decides. Only then are the end
                // dates compared the same way.
                matches = other instanceof DateSelection;
                if (matches) {
                    matches = ((DateSelection)other).startDate == null;
                    LocalDate date = this.startDate;
                    if (matches) {
                        if (date != null) {
                            break label68;
                        }
                    } else {
                        matches = ((DateSelection)other).startDate.equals(date);
                        if (!matches) {
                            break label68;
                        }
                    }

                    date = this.endDate;
                    LocalDate otherEnd = ((DateSelection)other).endDate;
                    matches = date == null;
                    if (matches) {
                        matches = otherEnd == null;
                        if (matches) {
                            return true;
                        }
                    } else {
                        matches = date.equals(otherEnd);
                        if (matches) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        LocalDate start = this.startDate;
        int startHash;
        if (start == null) {
            startHash = 0;
        } else {
            startHash = start.hashCode();
        }

        LocalDate end = this.endDate;
        int endHash;
        if (end == null) {
            endHash = 0;
        } else {
            endHash = end.hashCode();
        }
        // Null dates hash as 0. With both dates null the result is 0*31+0 = 0, which agrees with
        // equals treating two all-null selections as equal.
        return startHash * 31 + endHash;
    }

    @Override
    public final String toString() {
        return "DateSelection(startDate=" + this.startDate + ", endDate=" + this.endDate + ")";
    }
}
