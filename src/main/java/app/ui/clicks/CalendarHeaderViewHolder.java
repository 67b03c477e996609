package app.ui.clicks;

import android.view.View;
import android.widget.TextView;

import app.calendarview.ViewHolderBase;
import app.checks.BindingAdapters;
import app.databinding2.CalendarMonthBinding2;

/**
 * View holder for a month header. It caches the month TextView so that binding only has to set
 * text.
 */
public final class CalendarHeaderViewHolder extends ViewHolderBase {

        public final TextView monthText;

        public CalendarHeaderViewHolder(View view) {
            super(view);

            CalendarMonthBinding2 calendarMonthBinding = CalendarMonthBinding2.bind(view);

            TextView textView = calendarMonthBinding.monthText;

            // A layout without this view fails here, when the holder is created, rather than on
            // the first bind.
            BindingAdapters.checkNotNullExpressionValue(textView, "calendarMonthText");

            this.monthText = textView;
        }


    }
