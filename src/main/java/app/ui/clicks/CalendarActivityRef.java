/*
 * Supplies the month calendar's day cells. create builds a day holder tied to the activity, and
 * bind paints each cell from three activity values: the pick-up date, the drop-off date and the
 * earliest allowed pick-up date. bind reads these values each time it runs, so a date change shows
 * only in cells the calendar binds again.
 */
package app.ui.clicks;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.view.MonthDayBinder;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.calendar.CalendarActivity4;

import java.time.LocalDate;

public final class CalendarActivityRef implements MonthDayBinder<CalendarDayViewHolder> {
    /**
     * Read on every bind for the selected dates and used as the context when colour resources are
     * resolved.
     */
    public final CalendarActivity4 activity;

    public CalendarActivityRef(CalendarActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public CalendarDayViewHolder create(View view) {
        return new CalendarDayViewHolder(this.activity, view);
    }

    /**
     * Only the month's own days show a number. Days before the first day a pick-up may take are
     * grey; the pick-up day starts the range (a circle while no drop-off is chosen), the days
     * between fill it and the drop-off day ends it.
     */
    @Override
    public void bind(CalendarDayViewHolder holder, CalendarDay day) {
        // Cells are reused for other days, so the day, text, text background and range highlight
        // are all cleared before anything is drawn. Days outside the month stop here and stay
        // blank.
        holder.day = day;
        TextView dayText = holder.binding.titleText;
        View background = holder.binding.background;
        dayText.setText(null);
        dayText.setBackground(null);
        background.setVisibility(View.INVISIBLE);
        if (day.getPosition() != DayPosition.MonthDate) {
            return;
        }
        LocalDate date = day.getDate();
        LocalDate start = this.activity.pickUpDate;
        LocalDate end = this.activity.getDropOffDate();
        dayText.setText(String.valueOf(date.getDayOfMonth()));
        int color = R.color.text_grey2;
        // Branches are tried in order, so a day before the earliest pick-up stays grey even if it
        // matches a chosen date. With no drop-off, end is null, the range branch is skipped and
        // equals(null) is false, so no day gets the end shape. Example with earliest 8, pick-up 10
        // and drop-off 14: 7 is grey, 10 is the start, 11 to 13 fill and 14 is the end. 15 keeps
        // the default colour.
        if (date.isBefore(this.activity.getDefaultPickUpDate())) {
            color = R.color.grey_past;
        } else if (date.equals(start) && end == null) {
            color = R.color.white;
            background.setVisibility(View.VISIBLE);
            background.setBackgroundResource(R.drawable.cal_selected_bg);
        } else if (date.equals(start)) {
            color = R.color.white;
            dayText.setBackgroundResource(R.drawable.cal_start);
        } else if (start != null && end != null && date.isAfter(start) && date.isBefore(end)) {
            color = R.color.dark_blue;
            dayText.setBackgroundResource(R.drawable.cal_continue_bg);
        } else if (date.equals(end)) {
            color = R.color.white;
            dayText.setBackgroundResource(R.drawable.cal_end);
        }
        // The colour resource is resolved once, after a branch has picked it, and every month day
        // gets a colour even when no branch matched.
        dayText.setTextColor(ContextCompat.getColor(this.activity, color));
    }
}
