/*
 * Declares the views of the flight date picker layout as final fields, for a concrete subclass to
 * fill. Instances are not built directly: inflate asks DataBindingUtil, which picks the concrete
 * binding for the layout id through the app's mapper. Each field is set once in the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kizitonwose.calendar.view.CalendarView;
import com.zennoto.rentalcars.R;

/**
 * Views of the flight date picker (activity_calendar_flight): the week-day header, the calendar,
 * the start and end dates and the done button. There are no variables.
 */
public abstract class CalendarFlightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final ConstraintLayout calendarhead;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * The concrete subclass calls this with views it has already found by id. The binding component
   * comes last here, unlike the other bindings' constructors.
   */
  public CalendarFlightBinding(View _root,
      ImageView imageView15,
      TextView textView21,
      TextView titleText,
      TextView endDateText,
      TextView endDateLabel,
      TextView startDateText,
      ConstraintLayout calendarhead,
      ConstraintLayout rootLayout,
      CalendarView calendarView,
      Object _bindingComponent) {
    // Zero observable local fields, since the layout binds no variables.
    super(_bindingComponent, _root, 0);
    this.imageView15 = imageView15;
    this.textView21 = textView21;
    this.titleText = titleText;
    this.endDateText = endDateText;
    this.endDateLabel = endDateLabel;
    this.startDateText = startDateText;
    this.calendarhead = calendarhead;
    this.rootLayout = rootLayout;
    this.calendarView = calendarView;
  }

  /**
   * With a null parent and no attaching, the root's own layout_* attributes are ignored; the
   * caller adds the root to a window or container itself.
   */
  @NonNull
  public static CalendarFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_calendar_flight, null, false);
  }
}
