/*
 * Shows the time string picked by a seek bar's progress in the screen's subtitle text, formatted
 * by the activity.
 */
package app.ui.clicks;

import android.widget.SeekBar;

import com.zennoto.rentalcars.ui.calendar.CalendarActivity4;

import kotlin.jvm.internal.Intrinsics;

import app.databinding2.CalendarFragmentBinding;

public final class TextSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CalendarActivity4 activity;
    public final String[] dates;

    public TextSeekBarListener(String[] strArr, CalendarActivity4 calendarActivity4) {
        this.dates = strArr;
        this.activity = calendarActivity4;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Runs for every change, from the user or from code, because fromUser is ignored. Progress
        // must be a valid index into dates. A null entry or an unset binding throws.
        String timeLabel = this.dates[i];
        CalendarFragmentBinding calendarFragmentBinding = this.activity.binding;
        if (calendarFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.checkNotNull(timeLabel);
        String formattedLabel = CalendarActivity4.formatTimeLabel(timeLabel);
        calendarFragmentBinding.subtitleText.setText(formattedLabel);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
