/*
 * Abstract binding that keeps one image and two text views for an item layout and declares no
 * variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageTextBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        // Matches the 0 passed to the parent constructor: the binding observes no fields.
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemImageTextBinding(final Object bindingControl, final View root, final ImageView imageView, final TextView titleView,
                                final TextView subtitleView) {
        super(bindingControl, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
