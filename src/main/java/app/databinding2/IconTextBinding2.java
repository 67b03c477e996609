/*
 * Holds an icon ImageView and a label TextView for a bound layout. It passes zero to the base
 * constructor, matching FIELD_COUNT, because no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
    public static final int FIELD_COUNT;
    public final ImageView iconImage;
    public final TextView labelText;

    static {
        FIELD_COUNT = 0;
    }

    public IconTextBinding2(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.iconImage = imageView;
        this.labelText = textView;
    }

}
