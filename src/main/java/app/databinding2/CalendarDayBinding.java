/*
 * Base binding for a calendar day cell that exposes the day's text view and a rounded background
 * view; the constructor's third argument, 0, tells ViewDataBinding that no observable fields are
 * tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarDayBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView calendarDayText;

    @NonNull
    public final View exFourRoundBgView;

    public CalendarDayBinding(Object _bindingComponent, View _root, TextView calendarDayText,
            View exFourRoundBgView) {
        super(_bindingComponent, _root, 0);
        this.calendarDayText = calendarDayText;
        this.exFourRoundBgView = exFourRoundBgView;
    }
}
