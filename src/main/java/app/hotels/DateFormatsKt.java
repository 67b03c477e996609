/*
 * Formats calendar labels in the device's default locale. monthTitle builds a header from the full
 * month name, a comma and the year, and shortDayName cuts a weekday's short name to its first two
 * characters.
 */
package app.hotels;

import java.time.DayOfWeek;
import java.time.Month;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateFormatsKt {
    static {
        DateTimeFormatter.ofPattern("d MMMM yyyy");
    }

    public static final String monthTitle(YearMonth $this$monthTitle) {
        Intrinsics.checkNotNullParameter($this$monthTitle, "<this>");
        Month month = $this$monthTitle.getMonth();
        Intrinsics.checkNotNullExpressionValue(month, "getMonth(...)");
        String displayName = month.getDisplayName(
                TextStyle.FULL,
                Locale.getDefault()
        );
        Intrinsics.checkNotNullExpressionValue(displayName, "getDisplayName(...)");
        // For March in an English locale this gives "March, " followed by the plain year number.
        return displayName + ", " + $this$monthTitle.getYear();
    }

    public static final String shortDayName(DayOfWeek $this$shortDayName) {
        Intrinsics.checkNotNullParameter($this$shortDayName, "<this>");
        Locale defaultLocale = Locale.getDefault();
        String display = $this$shortDayName.getDisplayName(
                TextStyle.SHORT,
                defaultLocale
        );
        try {
            Intrinsics.checkNotNull(display);
            // In an English locale MONDAY's short name "Mon" becomes "Mo". The catch takes any
            // exception, so a failure here leaves display as it was; a null name is still rejected
            // by the check after the catch.
            String shortened = display.substring(0, 2);
            Intrinsics.checkNotNullExpressionValue(shortened, "substring(...)");
            display = shortened;
        } catch (Exception e) {
            // Names shorter than two characters are kept whole
        }
        Intrinsics.checkNotNullExpressionValue(display, "let(...)");
        return display;
    }
}
