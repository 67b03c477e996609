/*
 * Exposes every view of the passenger picker, including the cabin class RecyclerView, together
 * with the bound PassengerViewModel. A concrete binding subclass passes the views into the
 * constructor in parameter order and implements setViewModel. getViewModel returns mViewModel,
 * which nothing in this class assigns, so it stays null until the subclass stores a model there.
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

import com.zennoto.rentalcars.ui.flight.passengers.PassengerViewModel;

/**
 * Views of the flight passenger picker (activity_passenger): a count and add and subtract buttons for
 * adults, children and infants, the cabin class list, and the back and confirm buttons.
 */
public abstract class PassengerBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView ivChildrenAdd;

  @NonNull
  public final ImageView ivInfantsAdd;

  @NonNull
  public final ImageView ivAdultsAdd;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ivChildrenSub;

  @NonNull
  public final ImageView ivInfantsSub;

  @NonNull
  public final ImageView ivAdultsSub;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView passengerList;

  @NonNull
  public final TextView tvChildrenCount;

  @NonNull
  public final TextView tvInfantsCount;

  @NonNull
  public final TextView tvAdultsCount;

  @Nullable
  protected PassengerViewModel mViewModel;

  /**
   * Views are matched to fields by position. The three add and three subtract ImageViews share a
   * type, so a reordered parameter list would compile and wire the wrong buttons.
   */
  public PassengerBindingBase(Object _bindingComponent,
      View _root,
      TextView confirmText,
      ImageView ivChildrenAdd,
      ImageView ivInfantsAdd,
      ImageView ivAdultsAdd,
      ImageView backButton,
      ImageView ivChildrenSub,
      ImageView ivInfantsSub,
      ImageView ivAdultsSub,
      ConstraintLayout rootLayout,
      RecyclerView passengerList,
      TextView tvChildrenCount,
      TextView tvInfantsCount,
      TextView tvAdultsCount) {
    // Four observable sources are tracked. When any of them changes, the binding is marked dirty
    // and the views are re-bound on the next frame without another setViewModel call.
    super(_bindingComponent, _root, 4);
    this.confirmText = confirmText;
    this.ivChildrenAdd = ivChildrenAdd;
    this.ivInfantsAdd = ivInfantsAdd;
    this.ivAdultsAdd = ivAdultsAdd;
    this.backButton = backButton;
    this.ivChildrenSub = ivChildrenSub;
    this.ivInfantsSub = ivInfantsSub;
    this.ivAdultsSub = ivAdultsSub;
    this.rootLayout = rootLayout;
    this.passengerList = passengerList;
    this.tvChildrenCount = tvChildrenCount;
    this.tvInfantsCount = tvInfantsCount;
    this.tvAdultsCount = tvAdultsCount;
  }

  public abstract void setViewModel(@Nullable PassengerViewModel viewModel);

  /**
   * Returns null before a model is stored, so callers must check the result rather than assume the
   * screen is already bound.
   */
  @Nullable
  public PassengerViewModel getViewModel() {
    return mViewModel;
  }
}
