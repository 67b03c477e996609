/*
 * Holds six views of a web card as final fields, each assigned once from the constructor's
 * arguments in order: an icon, a corner image and four text views for title, subtitle, body and
 * action.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class WebCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cornerImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView bodyText;

    @NonNull
    public final android.widget.TextView actionText;

    public WebCardBaseBinding(Object _bindingComponent, View _root, ImageView iconImage,
                                 AppCompatImageView cornerImage, TextView titleText, TextView subtitleText,
                                 TextView bodyText, TextView actionText) {
        // 0 observable field slots, the same figure localFieldCount exposes, since nothing in the
        // card is observed.
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.cornerImage = cornerImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.actionText = actionText;
    }

    /**
     * Equal to the 0 passed to ViewDataBinding in the constructor.
     */
    public static final int localFieldCount = 0;
}
