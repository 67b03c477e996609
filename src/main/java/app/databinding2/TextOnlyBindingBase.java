/*
 * Base binding that exposes one TextView from its layout as a final field; subclasses supply the
 * view, and no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBindingBase extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final TextView textView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public TextOnlyBindingBase(Object _bindingComponent, View _root,
      TextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }
}
