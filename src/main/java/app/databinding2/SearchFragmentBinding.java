/*
 * Base binding for the search screen that holds the nullable SearchViewModel and eight views. It
 * declares setViewModel for the subclass that turns view-model state into view updates. The
 * constructor reserves four observed local fields, which SearchFragmentBindingImpl uses for the
 * drop-off type flag, the drop-off location, the date range text and the pickup location.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.ui.search.SearchViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {

    /**
     * Null until setViewModel is called; the implementation reads it on each rebind and on each
     * click.
     */
    @Nullable
    public SearchViewModel viewModel;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    public SearchFragmentBinding(Object _bindingComponent, View _root, ImageView image, MotionLayout motionLayout,
            RadioGroup radioGroup, TextView priceText, TextView subtitleText, TextView detailText, TextView titleText,
            TextView timeText) {
        super(_bindingComponent, _root, 4);
        this.image = image;
        this.motionLayout = motionLayout;
        this.radioGroup = radioGroup;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
