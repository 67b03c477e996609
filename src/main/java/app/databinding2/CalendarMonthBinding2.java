/*
 * Holds the single month TextView of a bound calendar header layout, and finds the binding for an
 * already inflated view through DataBindingUtil.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarMonthBinding2 extends ViewDataBinding {
    public static final int FIELD_COUNT;
    public final TextView monthText;

    static {
        FIELD_COUNT = 0;
    }

    public CalendarMonthBinding2(Object obj, View view, TextView textView) {
        // Zero is the number of observable fields this binding tracks, matching FIELD_COUNT.
        super(obj, view, 0);
        this.monthText = textView;
    }

    /** The binding of an inflated calendar_header_layout. */
    public static CalendarMonthBinding2 bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
