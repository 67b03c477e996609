/*
 * Abstract data-binding holder for the calendar screen. It exposes the calendar view, two seek
 * bars, an arrow icon and four text views as final fields, and declares setViewModel for a
 * concrete binding to supply the CalendarViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.ui.calendar.CalendarViewModel;
import com.kizitonwose.calendar.view.CalendarView;

public abstract class CalendarFragmentBinding extends ViewDataBinding {

  public final CalendarView calendarView;

  public final SeekBar startSeekBar;

  public final ImageView arrowIcon;

  public final SeekBar endSeekBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView rangeStartText;

  public final TextView rangeEndText;

  /**
   * Null until assigned; this base class never writes it.
   */
  public CalendarViewModel mViewModel;

  public CalendarFragmentBinding(Object _bindingComponent, View _root, CalendarView calendarView,
      SeekBar startSeekBar, ImageView arrowIcon, SeekBar endSeekBar, TextView titleText,
      TextView subtitleText, TextView rangeStartText, TextView rangeEndText) {
    // A local field count of zero means this holder registers no observable fields.
    super(_bindingComponent, _root, 0);
    this.calendarView = calendarView;
    this.startSeekBar = startSeekBar;
    this.arrowIcon = arrowIcon;
    this.endSeekBar = endSeekBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rangeStartText = rangeStartText;
    this.rangeEndText = rangeEndText;
  }

  /**
   * Each concrete binding decides how the model reaches the views.
   */
  public abstract void setViewModel(CalendarViewModel viewModel);
}
