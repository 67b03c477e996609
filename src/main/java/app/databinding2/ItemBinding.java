/*
 * Gives typed access to every view of one car result card and to the four variables the card is
 * bound from. inflate builds the card from its layout through DataBindingUtil, which returns the
 * concrete subclass. That subclass fills the final view fields through the constructor and
 * implements the four setters. A caller inflates once per card, then sets the title, subtitle, ads
 * and car model for each item it shows. The protected m-fields hold whatever the subclass stores
 * there, for its binding code to read.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.AdsData;
import com.zennoto.rentalcars.dataprovider.CarModel;

/**
 * Views of a car result card (car_item): the car, its agency and price, the view-deal part and an ad
 * block, with the car image url (title), agency logo url (subtitle), ad and car variables.
 */
public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailsButton;

  @NonNull
  public final MaterialCardView carLayout;

  @NonNull
  public final ConstraintLayout adsLayout;

  @NonNull
  public final LinearLayout filterButton;

  @NonNull
  public final ImageView doorsImageView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView subtitleImage;

  @NonNull
  public final AppCompatImageView imageView91;

  @NonNull
  public final ImageView imageViewAc;

  @NonNull
  public final MaterialCardView agencyLogoImage;

  @NonNull
  public final TextView tvAdHeadline;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView carClassTextView;

  @NonNull
  public final TextView tvAdDescription;

  @NonNull
  public final TextView tvPassengers;

  @NonNull
  public final TextView tvBags;

  @NonNull
  public final TextView doorsTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView providersTextView;

  @NonNull
  public final TextView tvAdPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvDisplayTotalPrice;

  @NonNull
  public final TextView tvAdSite;

  @NonNull
  public final TextView tvAdBookingButton;

  @NonNull
  public final TextView textViewAc;

  @NonNull
  public final ConstraintLayout viewDealAvailable;

  @NonNull
  public final ConstraintLayout opaqueProviderView;

  @Nullable
  protected String mTitle;

  @Nullable
  protected AdsData mAds;

  @Nullable
  protected String mSubtitle;

  @Nullable
  protected CarModel mCarModel;

  /**
   * Arguments are matched to fields by position only, and many share a type. Swapping two TextView
   * parameters here would still compile but would quietly swap the views those fields point at.
   */
  public ItemBinding(Object _bindingComponent,
      View _root,
      TextView detailsButton,
      MaterialCardView carLayout,
      ConstraintLayout adsLayout,
      LinearLayout filterButton,
      ImageView doorsImageView,
      ImageView titleImage,
      ImageView subtitleImage,
      AppCompatImageView imageView91,
      ImageView imageViewAc,
      MaterialCardView agencyLogoImage,
      TextView tvAdHeadline,
      TextView tvCarModel,
      TextView carClassTextView,
      TextView tvAdDescription,
      TextView tvPassengers,
      TextView tvBags,
      TextView doorsTextView,
      TextView locationTextView,
      TextView providersTextView,
      TextView tvAdPrice,
      TextView tvTotalPrice,
      TextView tvDisplayTotalPrice,
      TextView tvAdSite,
      TextView tvAdBookingButton,
      TextView textViewAc,
      ConstraintLayout viewDealAvailable,
      ConstraintLayout opaqueProviderView) {
    // No observable sources are tracked (count 0). Changes inside an AdsData or CarModel that is
    // already set do not re-bind the card by themselves, so a setter must be called again to
    // refresh it.
    super(_bindingComponent, _root, 0);
    this.detailsButton = detailsButton;
    this.carLayout = carLayout;
    this.adsLayout = adsLayout;
    this.filterButton = filterButton;
    this.doorsImageView = doorsImageView;
    this.titleImage = titleImage;
    this.subtitleImage = subtitleImage;
    this.imageView91 = imageView91;
    this.imageViewAc = imageViewAc;
    this.agencyLogoImage = agencyLogoImage;
    this.tvAdHeadline = tvAdHeadline;
    this.tvCarModel = tvCarModel;
    this.carClassTextView = carClassTextView;
    this.tvAdDescription = tvAdDescription;
    this.tvPassengers = tvPassengers;
    this.tvBags = tvBags;
    this.doorsTextView = doorsTextView;
    this.locationTextView = locationTextView;
    this.providersTextView = providersTextView;
    this.tvAdPrice = tvAdPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvDisplayTotalPrice = tvDisplayTotalPrice;
    this.tvAdSite = tvAdSite;
    this.tvAdBookingButton = tvAdBookingButton;
    this.textViewAc = textViewAc;
    this.viewDealAvailable = viewDealAvailable;
    this.opaqueProviderView = opaqueProviderView;
  }

  /**
   * Each setter is implemented by the concrete subclass and accepts null; this abstract class
   * neither stores nor checks the value.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setAds(@Nullable AdsData ads);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setCarModel(@Nullable CarModel carModel);

  /**
   * Inflates car_item with root as the would-be parent and returns its binding. With attachToRoot
   * false, root only supplies layout params and the caller adds the view later, as an adapter's
   * onCreateViewHolder does. With a null root, LayoutInflater applies no parent layout params.
   */
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.car_item, root, attachToRoot);
  }
}
