package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.dataprovider.WelroNixModel;

/**
 * Base binding for a flight location row. The subclass maps welroNix onto the views.
 */
public abstract class WelroNixBindingBase extends ViewDataBinding {
  public final android.widget.ImageView iconView;
  public final android.widget.TextView titleView;
  public final android.widget.TextView subtitleView;
  public final android.widget.TextView detailView;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public WelroNixModel welroNix;
  public static final int defaultFlag = 0;

  /**
   * Three TextViews share one type, so a swapped argument still compiles and fills the wrong view.
   */
  public WelroNixBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ImageView iconView, TextView titleView, TextView subtitleView, TextView detailView) {
        // Zero observable slots, so welroNix changes only show up through setWelroNix.
        super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  /**
   * Implementations must set a dirty bit and request a rebind.
   */
  public abstract void setWelroNix(WelroNixModel welroNix);

}
