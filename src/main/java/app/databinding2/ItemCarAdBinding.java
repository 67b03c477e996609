/*
 * Keeps typed references to the views of a car card that carries an ad block, for a concrete
 * binding subclass to fill and bind. The subclass passes each view into the constructor by
 * position, and the constructor stores each one in its final field. The title, ads and car model
 * sit in the protected m-fields for the subclass's binding code. This class declares no setters
 * and no inflate method of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.dataprovider.AdsData;
import com.zennoto.rentalcars.dataprovider.CarModel;

/**
 * Views of a car card with an ad block (car_item_demo), and its title (image url), ad and car
 * variables.
 */
public abstract class ItemCarAdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView carModelText;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final TextView passengersText;

  @NonNull
  public final TextView bagsText;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView adSite;

  @NonNull
  public final TextView adBookingButton;

  @Nullable
  protected String mTitle;

  @Nullable
  protected AdsData mAds;

  @Nullable
  protected CarModel mCarModel;

  public ItemCarAdBinding(Object _bindingComponent,
      View _root,
      ConstraintLayout adLayout,
      ImageView carImage,
      TextView adHeadline,
      TextView carModelText,
      TextView adDescription,
      TextView passengersText,
      TextView bagsText,
      TextView adPrice,
      TextView totalPriceText,
      TextView adSite,
      TextView adBookingButton) {
    // With zero observable sources tracked, the card is re-bound only when the subclass pushes new
    // values, not when a held AdsData or CarModel changes.
    super(_bindingComponent, _root, 0);
    this.adLayout = adLayout;
    this.carImage = carImage;
    this.adHeadline = adHeadline;
    this.carModelText = carModelText;
    this.adDescription = adDescription;
    this.passengersText = passengersText;
    this.bagsText = bagsText;
    this.adPrice = adPrice;
    this.totalPriceText = totalPriceText;
    this.adSite = adSite;
    this.adBookingButton = adBookingButton;
  }
}
