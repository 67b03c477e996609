/*
 * Base binding that exposes an image view and a material button from its layout as final fields;
 * subclasses supply both views, and no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ImageButtonBindingBase extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final MaterialButton button;

  public ImageButtonBindingBase(Object _bindingComponent, View _root,
      AppCompatImageView icon, MaterialButton button) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.button = button;
  }
}
