/*
 * Declares the flight search page's views and its FlightViewModel variable, for a concrete
 * subclass to fill from the inflated layout. The page's trip-type buttons, route, dates,
 * passengers and multi-city list are exposed as final, non-null fields set once in the
 * constructor. Unlike the filter binding, it has no getter for the view model.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.ui.flight.main.FlightViewModel;

/**
 * Views of the flight search page (fragment_flight): trip type buttons, route, dates, passengers and
 * the multi-city flight list.
 */
public abstract class FlightSearchBindingBase extends ViewDataBinding {
  /**
   * Route row: a departure and arrival text with a swap icon, inside a MotionLayout.
   */
  @NonNull
  public final ConstraintLayout clLocations;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView ivSwap;

  /**
   * The three trip-type buttons are LinearLayouts, the type BindingAdapters.setButtonState takes
   * to mark one selected.
   */
  @NonNull
  public final LinearLayout btnMC;

  @NonNull
  public final LinearLayout btnOne;

  @NonNull
  public final LinearLayout btnAround;

  /**
   * The multi-city flight list; btnAdd sits beside it.
   */
  @NonNull
  public final RecyclerView rvFlights;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView tvPassengers;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView tvMultiCity;

  @NonNull
  public final TextView tvOneWay;

  @NonNull
  public final TextView tvWish;

  @NonNull
  public final TextView tvRoundTrip;

  /**
   * One card for each trip type.
   */
  @NonNull
  public final CardView cvMultiCity;

  @NonNull
  public final CardView cvOneWay;

  @NonNull
  public final CardView cvRoundTrip;

  /**
   * Protected with no getter here; only the concrete subclass reads it.
   */
  @Nullable
  protected FlightViewModel viewModel;

  /**
   * The binding component comes first, then the root, then the views in exactly this order.
   */
  public FlightSearchBindingBase(Object _bindingComponent,
      View _root,
      ConstraintLayout clLocations,
      MotionLayout motionLayout,
      ImageView ivSwap,
      LinearLayout btnMC,
      LinearLayout btnOne,
      LinearLayout btnAround,
      RecyclerView rvFlights,
      TextView tvArrival,
      TextView tvDates,
      TextView btnSearch,
      TextView tvPassengers,
      TextView tvDeparture,
      TextView btnAdd,
      TextView tvMultiCity,
      TextView tvOneWay,
      TextView tvWish,
      TextView tvRoundTrip,
      CardView cvMultiCity,
      CardView cvOneWay,
      CardView cvRoundTrip) {
    // Seven observable local fields tracked from the view model's expressions.
    super(_bindingComponent, _root, 7);
    this.clLocations = clLocations;
    this.motionLayout = motionLayout;
    this.ivSwap = ivSwap;
    this.btnMC = btnMC;
    this.btnOne = btnOne;
    this.btnAround = btnAround;
    this.rvFlights = rvFlights;
    this.tvArrival = tvArrival;
    this.tvDates = tvDates;
    this.btnSearch = btnSearch;
    this.tvPassengers = tvPassengers;
    this.tvDeparture = tvDeparture;
    this.btnAdd = btnAdd;
    this.tvMultiCity = tvMultiCity;
    this.tvOneWay = tvOneWay;
    this.tvWish = tvWish;
    this.tvRoundTrip = tvRoundTrip;
    this.cvMultiCity = cvMultiCity;
    this.cvOneWay = cvOneWay;
    this.cvRoundTrip = cvRoundTrip;
  }

  /**
   * Implemented by the concrete binding, which stores the view model in viewModel.
   */
  public abstract void setViewModel(@Nullable FlightViewModel viewModel);
}
