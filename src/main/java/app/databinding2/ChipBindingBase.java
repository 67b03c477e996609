/*
 * Holds a chip row's icon, optional layout and name views for a binding that registers no
 * observables, since zero slots are passed to the base. The four-argument constructor leaves
 * chipLayout null, so code reading that field must handle it being unset.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChipBindingBase extends ViewDataBinding {
  public final android.widget.ImageView chipIcon;
  public Object chipLayout;
  public final android.widget.TextView nameView;

  public ChipBindingBase(Object _bindingComponent, View _root, ImageView chipIcon, LinearLayout chipLayout, TextView nameView) {
        super(_bindingComponent, _root, 0);
    this.chipIcon = chipIcon;
    this.chipLayout = chipLayout;
    this.nameView = nameView;
  }

  public ChipBindingBase(Object _bindingComponent, View _root, ImageView chipIcon, TextView nameView) {
        super(_bindingComponent, _root, 0);
    this.chipIcon = chipIcon;
    this.nameView = nameView;
  }

}
