/*
 * Holds one calendar day cell. The constructor binds the cell view through data binding and
 * attaches a click action that carries both this holder and the hotel calendar activity. The day
 * field is not set here and starts out null.
 */
package app.hotels;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.analytics.AppUtilsKt;
import app.click.ClickAction;
import app.databinding2.CalendarDayBindingBase;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.view.ViewContainer;

import com.zennoto.rentalcars.ui.hotels.CalendarHotelActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDayViewHolder extends ViewContainer {
    public final CalendarDayBindingBase binding;
    public CalendarDay day;
    /**
     * The activity is null-checked and handed only to the click action; the holder itself keeps just the
     * binding.
     */
    public CalendarDayViewHolder(CalendarHotelActivity activity, View item) {
        super(item);
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The cast assumes the layout's generated binding is a CalendarDayBindingBase; any other
        // binding type raises ClassCastException here.
        binding = (CalendarDayBindingBase) DataBindingUtil.bind(item, DataBindingUtil.getDefaultComponent());
        // ClickAction gets code 5, this holder and the activity. Because the holder is passed
        // rather than day, a click sees whatever day holds at that moment.
        AppUtilsKt.setOnClickAction(item, new ClickAction(5, this, activity));
    }
}
