package app.bindings;

import android.widget.LinearLayout;

/**
 * Binding adapters of the flight search screen.
 */
public final class BindingAdapters {
  private BindingAdapters() {
  }

  /**
   * Marks a trip-type button and its icon and label as selected for state 2; 1 (another type is
   * selected) and 0 (no type yet) leave it unselected.
   */
  public static void setButtonState(LinearLayout button, int state) {
    button.setSelected(state == 2);
  }
}
