/*
 * Holds a month header cell and keeps its month text view, taken once from the view binding so the
 * title can be set without looking it up again.
 */
package app.ui.clicks;

import android.view.View;
import android.widget.TextView;

import com.kizitonwose.calendar.view.ViewContainer;
import kotlin.jvm.internal.Intrinsics;
import app.databinding2.CalendarMonthBinding2;

public final class CalendarHeaderViewHolder extends ViewContainer {

        public final TextView monthText;

        public CalendarHeaderViewHolder(View view) {
            super(view);

            CalendarMonthBinding2 calendarMonthBinding = CalendarMonthBinding2.bind(view);

            TextView textView = calendarMonthBinding.monthText;

            // Throws if the binding yields no month text view, so monthText is never null after
            // construction.
            Intrinsics.checkNotNullExpressionValue(textView, "calendarMonthText");

            this.monthText = textView;
        }


    }
