/*
 * Base binding for the hotel calendar layout, holding its calendar view, header and footer
 * layouts, close icon and departure and arrival texts as final fields. Subclasses supply the views
 * through the constructor, and inflate builds an instance from activity_calendar_hotel through
 * DataBindingUtil. No observable fields are tracked.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kizitonwose.calendar.view.CalendarView;
import com.zennoto.rentalcars.R;

public abstract class CalendarLayoutBindingBase extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final CalendarView calendarView;

  public final ConstraintLayout headerLayout;

  public final ImageView closeIcon;

  public final ConstraintLayout footerLayout;

  public final TextView departureTitle;

  public final TextView departureDate;

  public final TextView arrivalDate;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The parameter order differs from the field order: the root comes first and the binding
   * component last, and callers must match it.
   */
  public CalendarLayoutBindingBase(View _root, ImageView closeIcon, TextView departureTitle,
      TextView departureDate, TextView arrivalDate, ConstraintLayout headerLayout,
      ConstraintLayout footerLayout, CalendarView calendarView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.calendarView = calendarView;
    this.headerLayout = headerLayout;
    this.closeIcon = closeIcon;
    this.footerLayout = footerLayout;
    this.departureTitle = departureTitle;
    this.departureDate = departureDate;
    this.arrivalDate = arrivalDate;
  }

  /** Inflates activity_calendar_hotel with its binding. */
  public static CalendarLayoutBindingBase inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root stays detached for the caller to add;
    // the result is typed by inference, so a layout bound to an unrelated class fails with
    // ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.activity_calendar_hotel, null, false);
  }
}
