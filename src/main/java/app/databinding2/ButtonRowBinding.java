/*
 * Abstract data-binding holder for a row layout that exposes its icon, action button and title
 * text as final fields for a concrete binding to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRowBinding extends ViewDataBinding {

  public final AppCompatImageView icon;

  public final MaterialButton actionButton;

  public final TextView titleText;

  public ButtonRowBinding(Object _bindingComponent, View _root, AppCompatImageView icon,
      MaterialButton actionButton, TextView titleText) {
    // The zero is the local field count, so this holder tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }
}
