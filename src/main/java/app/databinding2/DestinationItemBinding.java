/*
 * Holds the views of one destination row and the DestinationModel shown in it. The base registers
 * no observable slots, so a change inside the model reaches the views only when setDestination is
 * called again.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.dataprovider.DestinationModel;

public abstract class DestinationItemBinding extends ViewDataBinding {
  public final android.widget.ImageView imageView;
  public final android.widget.TextView nameView;
  public final android.widget.TextView cityView;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public DestinationModel destination;
  public static final int defaultFlag = 0;

  public DestinationItemBinding(View _root, ImageView imageView, TextView nameView, TextView cityView, ConstraintLayout rootLayout, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.nameView = nameView;
    this.cityView = cityView;
  }

  /**
   * DestinationItemBindingImpl stores the model, marks it dirty and requests a rebind; there a
   * null model blanks both texts.
   */
  public abstract void setDestination(DestinationModel destination);

}
