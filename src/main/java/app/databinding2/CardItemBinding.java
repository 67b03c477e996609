/*
 * Abstract binding with final references to a card, an image, a content layout and two text views,
 * all filled once by a subclass constructor. Its static inflate builds an instance from a layout
 * resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zennoto.rentalcars.R;

public abstract class CardItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public CardItemBinding(Object _bindingComponent, View _root,
      MaterialCardView cardView, ImageView imageView, ConstraintLayout contentLayout,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /** Inflates activity_edit_profile with its binding. */
  public static CardItemBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root comes back detached and its
    // own layout_ attributes are not applied, so the caller must add it to a container. The result
    // is the binding generated for that layout, cast to this type.
    return DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile, null, false);
  }
}
