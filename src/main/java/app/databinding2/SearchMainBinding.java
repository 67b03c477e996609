/*
 * Gives the car search results screen typed access to its search summary, its loading views and
 * loader ads, and its result lists. It also carries the screen's SearchMainViewModel. A concrete
 * binding subclass supplies every view through the constructor and implements setViewModel.
 * getViewModel hands back whatever model the subclass stored in mViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.guilhe.views.CircularProgressView;
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;

/**
 * Views of the car search results screen (activity_search_main): the search summary, the loader
 * and its ads, and the result lists.
 */
public abstract class SearchMainBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressView btncardSearchCars;

  @NonNull
  public final ConstraintLayout cardSearchInitial;

  @NonNull
  public final ConstraintLayout clLoader;

  @NonNull
  public final ImageView cardSearchProgress;

  @NonNull
  public final ConstraintLayout cardSearchingAnimation;

  @NonNull
  public final ShimmerFrameLayout clFrameLayout;

  @NonNull
  public final TextView clImageHolder;

  @NonNull
  public final TextView loadtext2;

  @NonNull
  public final RecyclerView rvLoaderAds;

  @NonNull
  public final RecyclerView savedRecycler;

  @NonNull
  public final ShimmerFrameLayout loadertextsearch;

  @NonNull
  public final RecyclerView nothingroundFound;

  @NonNull
  public final TextView secondView;

  @NonNull
  public final TextView thirdView;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvDroplocation;

  @NonNull
  public final TextView tvPickuplocation;

  @Nullable
  protected SearchMainViewModel mViewModel;

  /**
   * Three RecyclerViews, two ShimmerFrameLayouts and many TextViews are passed by position. The
   * order here must match the subclass's call exactly, because a swap between same-typed views
   * compiles and silently mixes them up.
   */
  public SearchMainBinding(Object _bindingComponent,
      View _root,
      CircularProgressView btncardSearchCars,
      ConstraintLayout cardSearchInitial,
      ConstraintLayout clLoader,
      ImageView cardSearchProgress,
      ConstraintLayout cardSearchingAnimation,
      ShimmerFrameLayout clFrameLayout,
      TextView clImageHolder,
      TextView loadtext2,
      RecyclerView rvLoaderAds,
      RecyclerView savedRecycler,
      ShimmerFrameLayout loadertextsearch,
      RecyclerView nothingroundFound,
      TextView secondView,
      TextView thirdView,
      TextView tvAdTag,
      TextView tvCta,
      TextView tvDroplocation,
      TextView tvPickuplocation) {
    // Ten observable sources of the model are tracked. Each change marks the binding dirty, and
    // the views are re-bound on the next frame rather than at once.
    super(_bindingComponent, _root, 10);
    this.btncardSearchCars = btncardSearchCars;
    this.cardSearchInitial = cardSearchInitial;
    this.clLoader = clLoader;
    this.cardSearchProgress = cardSearchProgress;
    this.cardSearchingAnimation = cardSearchingAnimation;
    this.clFrameLayout = clFrameLayout;
    this.clImageHolder = clImageHolder;
    this.loadtext2 = loadtext2;
    this.rvLoaderAds = rvLoaderAds;
    this.savedRecycler = savedRecycler;
    this.loadertextsearch = loadertextsearch;
    this.nothingroundFound = nothingroundFound;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.tvAdTag = tvAdTag;
    this.tvCta = tvCta;
    this.tvDroplocation = tvDroplocation;
    this.tvPickuplocation = tvPickuplocation;
  }

  public abstract void setViewModel(@Nullable SearchMainViewModel viewModel);

  /**
   * Returns null until the subclass stores a model, since nothing in this class assigns
   * mViewModel.
   */
  @Nullable
  public SearchMainViewModel getViewModel() {
    return mViewModel;
  }
}
