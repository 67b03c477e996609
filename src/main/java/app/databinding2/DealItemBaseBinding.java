/*
 * Keeps five views of a deal item as final fields, each assigned once by the constructor so that
 * subclasses and callers can reach them directly: a button, a close icon, a logo image, a
 * description and a title.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DealItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;

    @NonNull
    public final android.widget.ImageView logoImage;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.TextView titleText;

    public DealItemBaseBinding(Object _bindingComponent, View _root, MaterialButton btnViewDeal,
                                  AppCompatImageView ivClose, ImageView ivBg, TextView tvDesc,
                                  TextView tvTitle) {
        // The trailing 0 tells ViewDataBinding that no observable fields are tracked, matching
        // localFieldCount.
        super(_bindingComponent, _root, 0);
        this.button = btnViewDeal;
        this.closeIcon = ivClose;
        // Fields are assigned in parameter order, so the subclass's argument order decides which
        // looked-up view each field name refers to.
        this.logoImage = ivBg;
        this.descriptionText = tvDesc;
        this.titleText = tvTitle;
    }

    public static final int localFieldCount = 0;
}
