package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Calendar Item Binding */
public abstract class CalendarItemBinding extends ViewDataBinding {
    public static final int defaultTag = 0;

    /** Background view */
    public final View background;

    /** Day text of the Calendar Item */
    public final TextView titleText;

    public CalendarItemBinding(Object bindingComponent, View root, TextView titleText, View background) {
        // Zero local fields, so nothing on this binding is observed for changes.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.background = background;
    }

    /** The binding of an inflated calendar_day_layout. */
    public static CalendarItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
