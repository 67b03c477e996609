/*
 * Base binding for one selectable option row: a check icon, a separator and a value text. It also
 * holds the OptionModel that setOptionModel stores and the concrete binding turns into the icon
 * and the text.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.dataprovider.OptionModel;

public abstract class OptionItemBinding extends ViewDataBinding {
    public static final int FIELD_COUNT;
    public OptionModel optionModel;
    public final ImageView checkImage;
    public final View itemSeparator;
    public final TextView valueText;

    static {
        FIELD_COUNT = 0;
    }

    public OptionItemBinding(Object obj, View view, ImageView imageView, View view2, TextView textView) {
        super(obj, view, 0);
        this.checkImage = imageView;
        this.itemSeparator = view2;
        this.valueText = textView;
    }

    public abstract void setOptionModel(OptionModel optionModel);
}
