/*
 * Updates the range start time label as a seek bar moves. Each listener captures a date, a minimum
 * progress and the array of time strings. When that date is the activity's current pick-up date,
 * the progress is clamped up to the minimum and written back to the end seek bar; otherwise the
 * raw progress is used. Either way the activity formats the chosen string for the label.
 */
package app.ui.clicks;

import android.widget.SeekBar;

import com.zennoto.rentalcars.ui.calendar.CalendarActivity4;

import kotlin.jvm.internal.Intrinsics;

import app.databinding2.CalendarFragmentBinding;

import java.time.LocalDate;

public final class DaySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final CalendarActivity4 activity;
    public final LocalDate date;
    /**
     * Indexed by progress, so it needs an entry for every value from 0 to the seek bar's maximum.
     */
    public final String[] dates;
    public final int minProgress;

    public DaySeekBarListener(CalendarActivity4 calendarActivity4, LocalDate localDate, int i, String[] strArr) {
        this.activity = calendarActivity4;
        this.date = localDate;
        this.minProgress = i;
        this.dates = strArr;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        CalendarActivity4 calendarActivity4 = this.activity;
        // areEqual also counts two nulls as equal, so with no pick-up date and a null captured
        // date the clamp still applies.
        if (Intrinsics.areEqual(calendarActivity4.pickUpDate, this.date)) {
            // On the pick-up day the progress may not go below the minimum.
            int max = Math.max(i, this.minProgress);
            CalendarFragmentBinding calendarFragmentBinding = calendarActivity4.binding;
            // The activity's binding must be set before any progress change arrives; otherwise
            // this throws an uninitialized-property exception.
            if (calendarFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Example: with minimum 4, a drag to 2 sets the end bar to 4 and labels it with
            // dates[4]. A drag to 6 stays at 6.
            calendarFragmentBinding.endSeekBar.setProgress(max);
            String timeLabel = this.dates[max];
            CalendarFragmentBinding calendarFragmentBinding2 = calendarActivity4.binding;
            if (calendarFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.checkNotNull(timeLabel);
            String formattedLabel = CalendarActivity4.formatTimeLabel(timeLabel);
            calendarFragmentBinding2.rangeStartText.setText(formattedLabel);
            return;
        }
        // Any other date uses the progress unchanged, with no minimum applied.
        String timeLabel2 = this.dates[i];
        CalendarFragmentBinding calendarFragmentBinding3 = calendarActivity4.binding;
        if (calendarFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.checkNotNull(timeLabel2);
        String formattedLabel2 = CalendarActivity4.formatTimeLabel(timeLabel2);
        calendarFragmentBinding3.rangeStartText.setText(formattedLabel2);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
