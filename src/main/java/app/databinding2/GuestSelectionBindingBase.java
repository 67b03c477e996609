/*
 * Holds one reference for each view of the guest picker layout, plus the view model slot, for a
 * concrete binding subclass to fill and bind. The subclass passes the inflated root and each child
 * view into the constructor, which stores each one in a final field. The subclass also implements
 * setViewModel to take the model and refresh the views. Screens read the public fields to attach
 * clicks and set texts, and call setViewModel once a model exists.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.ui.hotels.GuestsViewModel;

/**
 * Views of the hotel guest picker (activity_guests): a count and add and subtract buttons for rooms,
 * adults and children, with the back and proceed buttons.
 */
public abstract class GuestSelectionBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final ImageView adultAddButton;

  @NonNull
  public final ImageView childAddButton;

  @NonNull
  public final ImageView roomAddButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView adultSubButton;

  @NonNull
  public final ImageView childSubButton;

  @NonNull
  public final ImageView roomSubButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAdultCount;

  @NonNull
  public final TextView tvChildCount;

  @NonNull
  public final TextView tvRoom;

  @Nullable
  protected GuestsViewModel viewModel;

  public GuestSelectionBindingBase(Object _bindingComponent,
      View _root,
      TextView submitButton,
      ImageView adultAddButton,
      ImageView childAddButton,
      ImageView roomAddButton,
      ImageView closeButton,
      ImageView adultSubButton,
      ImageView childSubButton,
      ImageView roomSubButton,
      ConstraintLayout rootLayout,
      TextView tvAdultCount,
      TextView tvChildCount,
      TextView tvRoom) {
    // The third argument tells ViewDataBinding how many observable sources the subclass tracks.
    // Here it is 1, so one observed value can trigger a re-bind of these views without a new
    // setViewModel call.
    super(_bindingComponent, _root, 1);
    this.submitButton = submitButton;
    this.adultAddButton = adultAddButton;
    this.childAddButton = childAddButton;
    this.roomAddButton = roomAddButton;
    this.closeButton = closeButton;
    this.adultSubButton = adultSubButton;
    this.childSubButton = childSubButton;
    this.roomSubButton = roomSubButton;
    this.rootLayout = rootLayout;
    this.tvAdultCount = tvAdultCount;
    this.tvChildCount = tvChildCount;
    this.tvRoom = tvRoom;
  }

  public abstract void setViewModel(@Nullable GuestsViewModel viewModel);
}
