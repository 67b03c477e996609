package app.hotels;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.CalendarHeaderBindingBase;

public final class CalendarHeaderViewHolder extends g5.j_2 {
    public final TextView monthText;
    public CalendarHeaderViewHolder(View view) {
        super();
        // Only the month text view is kept from the binding; nothing else in the header layout is
        // referenced.
        final CalendarHeaderBindingBase binding = (CalendarHeaderBindingBase) DataBindingUtil.bind(
                view,
                DataBindingUtil.getDefaultComponent()
        );
        TextView text = binding.calendarMonthText;
        ea.a.o(text, "calendarMonthText");
        monthText = text;
    }
}
