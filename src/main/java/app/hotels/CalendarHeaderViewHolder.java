/*
 * Wraps a calendar month header view. The constructor binds it with a text-only data binding and
 * keeps the bound TextView as monthText for callers to fill in.
 */
package app.hotels;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.TextOnlyBindingBase;

import com.kizitonwose.calendar.view.ViewContainer;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarHeaderViewHolder extends ViewContainer {
    public final TextView monthText;
    public CalendarHeaderViewHolder(View view) {
        super(view);
        final TextOnlyBindingBase binding = (TextOnlyBindingBase) DataBindingUtil.bind(
                view,
                DataBindingUtil.getDefaultComponent()
        );
        TextView text = binding.textView;
        // Throws at once if the bound layout has no text view, so monthText is never null after
        // construction.
        Intrinsics.checkNotNullExpressionValue(text, "calendarMonthText");
        monthText = text;
    }
}
