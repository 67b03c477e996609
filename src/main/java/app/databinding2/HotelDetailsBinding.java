/*
 * Declares the view fields of a hotel details layout, a MotionLayout and five text views, plus the
 * HotelViewModel slot that concrete bindings fill through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.ui.hotels.HotelViewModel;

/** Hotel Details Binding */
public abstract class HotelDetailsBinding extends ViewDataBinding {
    /**
     * Holds null until a setViewModel implementation assigns it.
     */
    public HotelViewModel viewModel;

    /** Motion Layout */
    public final MotionLayout motionLayout;

    public final TextView nameText;

    public final TextView priceText;

    public final TextView ratingText;

    public final TextView addressText;

    public final TextView distanceText;

    public HotelDetailsBinding(
                               Object bindingComponent,
                               View root,
                               MotionLayout motionLayout,
                               TextView nameText,
                               TextView priceText,
                               TextView ratingText,
                               TextView addressText,
                               TextView distanceText) {
        // The 3 passed to the base constructor is the number of observable local fields this
        // binding reserves for change tracking.
        super(bindingComponent, root, 3);
        this.motionLayout = motionLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.addressText = addressText;
        this.distanceText = distanceText;
    }

    /** Hotel viewModel */
    public abstract void setViewModel(HotelViewModel hotelViewModel);
}
