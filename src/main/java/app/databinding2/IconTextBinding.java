/*
 * Abstract base that holds two image views and four text views for a subclass. It tracks no
 * observable fields, which is what passing NO_ID as the local field count means.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView leftIcon;
    public final TextView bodyView;
    public final TextView footerView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView rightIcon;

    /**
     * Arguments run left icon, right icon, then title, subtitle, body and footer. Swapping two
     * text views still compiles but binds the wrong ones.
     */
    public IconTextBinding(Object bindingComponent, View root, ImageView leftIcon, ImageView rightIcon, TextView titleView, TextView subtitleView, TextView bodyView, TextView footerView) {
        super(bindingComponent, root, NO_ID);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }
}
