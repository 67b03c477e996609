/*
 * Abstract binding for a location row with final references to the root layout, an icon and three
 * text views. It also holds the LocationListModel in mLocation, which the subclass's setLocation
 * stores.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.dataprovider.LocationListModel;

public abstract class LocationListItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView apText;

  public LocationListModel mLocation;

  public LocationListItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView imgloc, TextView txt_name, TextView txt_city_name,
      TextView txt_ap) {
    // No observed local fields. LocationListItemBindingImpl passes the slot views in this
    // parameter order: root, icon, then the name, city and ap texts.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.iconImage = imgloc;
    this.nameText = txt_name;
    this.cityText = txt_city_name;
    this.apText = txt_ap;
  }

  public abstract void setLocation(@Nullable LocationListModel location);
}
