/*
 * Abstract binding for a category screen with final references to a name label, a header image,
 * two recycler views, an action button and four more text views. CategoryListBindingImpl maps the
 * inflated views into these fields, and there are no bound variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class CategoryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView catNameText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final RecyclerView subcategoryRecycler;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView labelText;

  public CategoryListBinding(Object _bindingComponent, View _root,
      TextView catName, ImageView headerImage, RecyclerView categoryRecycler,
      RecyclerView subcategoryRecycler, MaterialButton actionButton, TextView titleText,
      TextView subtitleText, TextView descriptionText, TextView labelText) {
    // Zero observed local fields. The argument order must match the casts in
    // CategoryListBindingImpl: the four trailing TextView parameters share a type, so a swapped
    // order still compiles but wires the wrong views.
    super(_bindingComponent, _root, 0);
    this.catNameText = catName;
    this.headerImage = headerImage;
    this.categoryRecycler = categoryRecycler;
    this.subcategoryRecycler = subcategoryRecycler;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
  }
}
