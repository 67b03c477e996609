package app.hotels;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.analytics.AppUtilsKt;
import app.click.ClickAction;
import app.databinding2.CalendarDayBindingBase;

import com.zennoto.rentalcars.ui.hotels.CalendarHotelActivity;

public final class CalendarDayViewHolder extends g5.j_2 {
    public final CalendarDayBindingBase binding;
    public za.a dayCallback;
    /**
     * this$0 is null-checked and handed only to the click action; the holder itself keeps just the
     * binding.
     */
    public CalendarDayViewHolder(CalendarHotelActivity this$0, View item) {
        super();
        ea.a.p(this$0, "this$0");
        binding = (CalendarDayBindingBase) DataBindingUtil.bind(item, DataBindingUtil.getDefaultComponent());
        AppUtilsKt.setOnClick(item, new ClickAction(5, this, this$0));
    }
}
