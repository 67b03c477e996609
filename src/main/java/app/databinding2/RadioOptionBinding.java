/*
 * Declares a binding whose only view is a RadioButton. It tracks no observable fields, since the
 * FLAGS_NONE it passes to ViewDataBinding is 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionBinding extends ViewDataBinding {

	@NonNull
	public final RadioButton radioButton;

	public RadioOptionBinding(Object _bindingComponent, View _root, RadioButton radioButton) {
		super(_bindingComponent, _root, FLAGS_NONE);
		this.radioButton = radioButton;
	}

	public static final int FLAGS_NONE = 0x0;
}
