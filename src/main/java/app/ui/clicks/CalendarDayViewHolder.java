/*
 * Holds one calendar day cell. It binds the cell's views once, keeps the day last drawn into it,
 * and attaches a click listener that receives this holder and the activity.
 */
package app.ui.clicks;

import android.view.View;

import com.zennoto.rentalcars.ui.calendar.CalendarActivity4;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.view.ViewContainer;
import kotlin.jvm.internal.Intrinsics;
import app.databinding2.CalendarItemBinding;

public final class CalendarDayViewHolder extends ViewContainer {

    public final CalendarItemBinding binding;
    /**
     * Replaced on every bind, so it names the day the cell shows now, not the day it was built
     * for.
     */
    public CalendarDay day;

    public CalendarDayViewHolder(final CalendarActivity4 activity, final View view) {
        super(view);

        // A null activity fails here.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        CalendarItemBinding calendarItemBinding = CalendarItemBinding.bind(view);

        this.binding = calendarItemBinding;

        view.setOnClickListener(new ClickHandler(0, this, activity));
    }


}
