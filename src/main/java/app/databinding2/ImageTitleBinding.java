/*
 * Base binding for layouts with one image and one title text, used by AboutBindingImpl; it tracks
 * no observable fields and only holds the two views its subclasses hand in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    public ImageTitleBinding(Object _bindingComponent, View _root, ImageView image, TextView title) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.title = title;
    }
}
