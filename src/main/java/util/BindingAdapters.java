package util;

import android.widget.TextView;

/**
 * Binding adapters of the ad cards.
 */
public final class BindingAdapters {
  private BindingAdapters() {
  }

  /** Shows an ad's description. */
  public static void setDescription(TextView view, String description) {
    view.setText(description);
  }
}
