/*
 * Holds the views of a flight destination search screen, together with the WelroNixViewModel that
 * subclasses bind through setViewModel. The views are a recycler list, a header image, a loading
 * shimmer, a search field, a title and a subtitle.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.ui.flight.destination.WelroNixViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FlightLocationBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView destinationRecycler;

    @NonNull
    public final android.widget.ImageView headerImage;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final android.widget.EditText searchInput;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;
    @Nullable
    public WelroNixViewModel viewModel;

    public FlightLocationBaseBinding(Object _bindingComponent, View _root, RecyclerView desrecycler,
                                        ImageView imageView15, ShimmerFrameLayout shimmerLayout, EditText etSearch,
                                        TextView textView56, TextView subtitle) {
        // The 2 reserves two observable field slots. FlightLocationBinding uses slot 0 for the
        // view model's showClear field and slot 1 for showProgress.
        super(_bindingComponent, _root, 2);
        this.destinationRecycler = desrecycler;
        this.headerImage = imageView15;
        this.loadingShimmer = shimmerLayout;
        this.searchInput = etSearch;
        this.titleText = textView56;
        this.subtitleText = subtitle;
    }

    /**
     * FlightLocationBinding stores the model, sets dirty bit 0x4 and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable WelroNixViewModel viewModel);

}
