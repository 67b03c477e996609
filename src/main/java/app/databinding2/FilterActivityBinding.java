/*
 * Declares the car filter screen's views and its FilterViewModel variable, for a concrete subclass
 * to fill. The concrete binding reads the view model and updates the views from it, so
 * setViewModel is where a screen connects them. Each view field is set once in the constructor and
 * is non-null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zennoto.rentalcars.ui.filter.FilterViewModel;
import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

/**
 * Views of the car filter screen (activity_filter): car class and policy lists, passenger and bag
 * counters, the price range and the filter titles.
 */
public abstract class FilterActivityBinding extends ViewDataBinding {
  /**
   * The counters have separate add and remove buttons. The counts they change appear in
   * passengerCountText and bagCountText.
   */
  @NonNull
  public final ImageView addPassengerButton;

  @NonNull
  public final ImageView addBagButton;

  @NonNull
  public final ImageView removePassengerButton;

  @NonNull
  public final ImageView removeBagButton;

  @NonNull
  public final ImageView selectionOneView;

  /**
   * Three lists: recyclerTitle, plus the primary and secondary option lists, each with its own
   * header text.
   */
  @NonNull
  public final RecyclerView recyclerTitle;

  /**
   * A third-party range seek bar; txtMin and txtMax are separate text views.
   */
  @NonNull
  public final RangeSeekBar rangeseekbar;

  @NonNull
  public final RecyclerView primaryOptionsView;

  @NonNull
  public final RecyclerView secondaryOptionsView;

  /**
   * The one MaterialButton among these views; the other selection views are plain images and
   * texts.
   */
  @NonNull
  public final MaterialButton selectionThreeView;

  @NonNull
  public final TextView selectionFourView;

  @NonNull
  public final TextView primaryOptionsHeader;

  @NonNull
  public final TextView moreLabelView;

  @NonNull
  public final TextView primarySelectionView;

  @NonNull
  public final TextView selectionSixView;

  @NonNull
  public final TextView selectionSevenView;

  @NonNull
  public final TextView selectionEightView;

  @NonNull
  public final TextView passengerCountText;

  @NonNull
  public final TextView bagCountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView txtMin;

  @NonNull
  public final TextView txtMax;

  @NonNull
  public final TextView secondaryOptionsHeader;

  /**
   * Protected so the concrete subclass can store the view model it receives; it stays null until
   * setViewModel runs.
   */
  @Nullable
  protected FilterViewModel mViewModel;

  /**
   * Argument order matters: binding component, then root, then the views in exactly this order.
   * Passing two views of the same type in swapped positions still compiles.
   */
  public FilterActivityBinding(Object _bindingComponent,
      View _root,
      ImageView addPassengerButton,
      ImageView addBagButton,
      ImageView removePassengerButton,
      ImageView removeBagButton,
      ImageView selectionOneView,
      RecyclerView recyclerTitle,
      RangeSeekBar rangeseekbar,
      RecyclerView primaryOptionsView,
      RecyclerView secondaryOptionsView,
      MaterialButton selectionThreeView,
      TextView selectionFourView,
      TextView primaryOptionsHeader,
      TextView moreLabelView,
      TextView primarySelectionView,
      TextView selectionSixView,
      TextView selectionSevenView,
      TextView selectionEightView,
      TextView passengerCountText,
      TextView bagCountText,
      TextView priceText,
      TextView txtMin,
      TextView txtMax,
      TextView secondaryOptionsHeader) {
    // Eleven observable local fields: the concrete binding tracks this many observables from the
    // view model's expressions.
    super(_bindingComponent, _root, 11);
    this.addPassengerButton = addPassengerButton;
    this.addBagButton = addBagButton;
    this.removePassengerButton = removePassengerButton;
    this.removeBagButton = removeBagButton;
    this.selectionOneView = selectionOneView;
    this.recyclerTitle = recyclerTitle;
    this.rangeseekbar = rangeseekbar;
    this.primaryOptionsView = primaryOptionsView;
    this.secondaryOptionsView = secondaryOptionsView;
    this.selectionThreeView = selectionThreeView;
    this.selectionFourView = selectionFourView;
    this.primaryOptionsHeader = primaryOptionsHeader;
    this.moreLabelView = moreLabelView;
    this.primarySelectionView = primarySelectionView;
    this.selectionSixView = selectionSixView;
    this.selectionSevenView = selectionSevenView;
    this.selectionEightView = selectionEightView;
    this.passengerCountText = passengerCountText;
    this.bagCountText = bagCountText;
    this.priceText = priceText;
    this.txtMin = txtMin;
    this.txtMax = txtMax;
    this.secondaryOptionsHeader = secondaryOptionsHeader;
  }

  /**
   * Implemented by the concrete binding, which records the view model in mViewModel.
   */
  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }
}
