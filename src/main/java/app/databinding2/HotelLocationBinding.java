/*
 * Declares the views of a hotel location search layout (a search input, a RecyclerView, a shimmer
 * placeholder, back and close buttons and two text views) together with the HotelLocViewModel that
 * concrete bindings receive through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.ui.hotels.HotelLocViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Hotel Location Binding */
public abstract class HotelLocationBinding extends ViewDataBinding {
    /**
     * Holds null until a setViewModel implementation assigns it.
     */
    public HotelLocViewModel viewModel;

    public final TextView emptyText;

    public final ImageView backButton;

    public final ImageView closeButton;

    /** Recycler View */
    public final RecyclerView recyclerView;

    /** Search Input */
    public final EditText searchInput;

    /** Shimmer Effect Content */
    public final ShimmerFrameLayout shimmerLayout;

    public final TextView titleText;

    /**
     * Each view argument is stored in the field of the same name; the parameter order differs from
     * the field order, so callers must follow the parameter list.
     */
    public HotelLocationBinding(
                                Object bindingComponent,
                                View root,
                                RecyclerView recyclerView,
                                ImageView backButton,
                                ImageView closeButton,
                                ShimmerFrameLayout shimmerLayout,
                                EditText searchInput,
                                TextView emptyText,
                                TextView titleText) {
        // The 2 passed to the base constructor reserves two observable local fields for change
        // tracking.
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.shimmerLayout = shimmerLayout;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }

    /** Hotel Location viewModel */
    public abstract void setViewModel(HotelLocViewModel hotelLocViewModel);
}
