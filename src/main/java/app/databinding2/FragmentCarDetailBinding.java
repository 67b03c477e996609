/*
 * Declares typed references to the views of a car detail screen and a slot for its view model, and
 * leaves all binding logic to a subclass. A subclass constructor resolves each view and passes
 * them all to the single constructor here, which only stores them. setViewModel is the one
 * abstract hook a subclass must supply to accept a CarDetailViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.ui.cardetail.CarDetailViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Every view field is final and set once in the constructor, so the set of views is fixed for the
 * life of the binding.
 */
public abstract class FragmentCarDetailBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerPrice;

    @NonNull
    public final ShimmerFrameLayout shimmerDetails;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final TextView textBrand;

    @NonNull
    public final TextView textModel;
    @NonNull
    public final ImageView imageFavorite;

    @NonNull
    public final ImageView imageShare;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageCar;

    /**
     * This is a second RecyclerView besides recyclerView; the two are told apart only by their
     * argument position in the constructor.
     */
    @NonNull
    public final RecyclerView imagesList;

    @NonNull
    public final MaterialCardView bookingCard;

    @NonNull
    public final TextView textYear;

    @NonNull
    public final TextView textLocation;

    @NonNull
    public final ConstraintLayout layoutFeatures;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final ConstraintLayout layoutFooter;

    @NonNull
    public final TextView textCarName;

    @NonNull
    public final TextView textCarPrice;

    @NonNull
    public final TextView textCarType;

    @NonNull
    public final TextView textPickup;

    @NonNull
    public final TextView textDropoff;

    @NonNull
    public final TextView textDays;

    @NonNull
    public final TextView textRating;

    @NonNull
    public final TextView textReviews;

    @NonNull
    public final ConstraintLayout layoutOptions;

    // Dividers
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;


    // Variables
    public CarDetailViewModel viewModel;

    /**
     * The argument order differs from the field declaration order. For example, recyclerView comes
     * before contentLayout, and textBrand follows layoutOptions, so callers must match this
     * parameter list, not the field list.
     */
    public FragmentCarDetailBinding(
            Object _bindingComponent,
            View _root,
            MaterialCardView cardView,
            RecyclerView recyclerView,
            ConstraintLayout contentLayout,
            MotionLayout motionLayout,
            ImageView imageFavorite,
            ImageView imageShare,
            ImageView imageBack,
            ImageView imageCar,
            RecyclerView imagesList,
            MaterialCardView bookingCard,
            ShimmerFrameLayout shimmerPrice,
            ShimmerFrameLayout shimmerDetails,
            ConstraintLayout layoutFeatures,
            ConstraintLayout layoutHeader,
            ConstraintLayout layoutFooter,
            TextView textCarName,
            TextView textCarPrice,
            TextView textCarType,
            TextView textPickup,
            TextView textDropoff,
            TextView textDays,
            TextView textRating,
            TextView textReviews,
            ConstraintLayout layoutOptions,
            TextView textBrand,
            TextView textModel,
            TextView textYear,
            TextView textLocation,
            View divider1,
            View divider2,
            View divider3
            ) {
        // The 7 tells ViewDataBinding how many observable local field slots to reserve for the
        // subclass to track.
        super(_bindingComponent, _root, 7);
        // Each assignment stores the reference only; the views stay part of the hierarchy rooted
        // at _root.
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.motionLayout = motionLayout;
        this.imageFavorite = imageFavorite;
        this.imageShare = imageShare;
        this.imageBack = imageBack;
        this.imageCar = imageCar;
        this.imagesList = imagesList;
        this.bookingCard = bookingCard;
        this.shimmerPrice = shimmerPrice;
        this.shimmerDetails = shimmerDetails;
        this.layoutFeatures = layoutFeatures;
        this.layoutHeader = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.textCarName = textCarName;
        this.textCarPrice = textCarPrice;
        this.textCarType = textCarType;
        this.textPickup = textPickup;
        this.textDropoff = textDropoff;
        this.textDays = textDays;
        this.textRating = textRating;
        this.textReviews = textReviews;
        this.layoutOptions = layoutOptions;
        this.textBrand = textBrand;
        this.textModel = textModel;
        this.textYear = textYear;
        this.textLocation = textLocation;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    /**
     * Nothing in this class writes the public viewModel field, so it stays null until it is
     * assigned from outside, for example by an implementation of this method.
     */
    public abstract void setViewModel(@Nullable CarDetailViewModel viewModel);
}
