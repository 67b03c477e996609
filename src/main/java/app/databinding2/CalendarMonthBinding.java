/*
 * Abstract data-binding holder for a calendar month header that exposes its month text view and a
 * DEFAULT_VALUE constant fixed at zero.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarMonthBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final TextView monthText;

  static {
    DEFAULT_VALUE = 0;
  }

  public CalendarMonthBinding(Object _bindingComponent, View _root, TextView monthText) {
    super(_bindingComponent, _root, 0);
    this.monthText = monthText;
  }
}
