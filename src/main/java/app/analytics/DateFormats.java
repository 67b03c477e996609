/*
 * Formats dates for display and supplies a default pickup time. formatDate renders a nullable
 * LocalDate with the shared short pattern in the device's current default locale, and
 * defaultPickupTime derives a time from the current clock.
 */
package app.analytics;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateFormats {
    public static final DateTimeFormatter SHORT_DATE_FORMAT = DateTimeFormatter.ofPattern("dd MMM, E");

    static {
        DateTimeFormatter.ofPattern("hh:mm a");

        DateTimeFormatter.ofPattern("MMM dd, hh:mm a");

        DateTimeFormatter.ofPattern("dd MMM, hha");

        DateTimeFormatter.ofPattern("EEEE");
    }

    /**
     * The locale is resolved on every call, so a change of default locale takes effect on the next
     * format. A null date yields an empty string instead of null.
     */
    public static final String formatDate(LocalDate localDate) {
        DateTimeFormatter withLocale = SHORT_DATE_FORMAT.withLocale(Locale.getDefault());
        String str = null;
        if (localDate != null) {
            str = localDate.format(withLocale);
        }
        return str == null ? "" : str;
    }

    /**
     * Adds two hours, then zeroes the minutes and seconds, so 14:37:20 becomes 16:00:00.
     * Nanoseconds carried over from now are left as they are.
     */
    public static LocalDateTime defaultPickupTime() {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime plusHours = now.plusHours(2);
        LocalDateTime withMinute = plusHours.withMinute(0);
        LocalDateTime withSecond = withMinute.withSecond(0);
        Intrinsics.checkNotNullExpressionValue(withSecond, "withSecond(...)");
        return withSecond;
    }
}
