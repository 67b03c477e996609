/*
 * Holds the two views of a calendar day cell, which subclasses fill in; it declares no bindable
 * variables, so ViewDataBinding is told it tracks zero local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarDayBindingBase extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final TextView dayText;

  public final View background;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CalendarDayBindingBase(Object _bindingComponent, View _root,
      TextView dayText, View background) {
    // The 0 matches LOCAL_FIELD_COUNT: no observable fields are watched.
    super(_bindingComponent, _root, 0);
    this.dayText = dayText;
    this.background = background;
  }
}
