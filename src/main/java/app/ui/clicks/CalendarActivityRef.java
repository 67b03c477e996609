package app.ui.clicks;

import app.calendarview.CalendarBinder;

import com.zennoto.rentalcars.ui.calendar.CalendarActivity4;

/**
 * Holds a calendar activity so it can be passed wherever a CalendarBinder is expected.
 */
public final class CalendarActivityRef implements CalendarBinder {
    public final CalendarActivity4 activity;

    public CalendarActivityRef(CalendarActivity4 activity) {
        this.activity = activity;
    }

}
