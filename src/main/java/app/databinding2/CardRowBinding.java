/*
 * Abstract data-binding holder for a label and value row with a divider view. Unlike the other
 * holders, its constructor takes the root first and the binding component last.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardRowBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final View rootDivider;

  public final TextView labelText;

  public final TextView valueText;

  static {
    DEFAULT_VALUE = 0;
  }

  public CardRowBinding(View _root, View rootDivider, TextView labelText, TextView valueText,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.rootDivider = rootDivider;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
