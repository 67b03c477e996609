/*
 * Declares the view references and view model field of the ad listing screen for
 * ShowAdBindingImpl. It tells the base there are four observable slots. The subclass uses them for
 * the view model's isBusy, isEnabled, subtitle and title fields, numbered 0 to 3 through
 * updateRegistration. The views are only stored here; the subclass decides which layout slot each
 * one comes from, and setViewModel is abstract so the subclass can mark the model dirty and
 * request a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.ui.ad.ShowAdViewModel;

public abstract class ShowAdBindingBase extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView imageView;
  public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
  public final androidx.recyclerview.widget.RecyclerView adList;
  public final android.widget.TextView titleView;
  public final android.widget.TextView expireView;
  public final android.widget.TextView adTitleView;
  public final android.widget.TextView nameView;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public ShowAdViewModel viewModel;

  public ShowAdBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView imageView, MotionLayout motionLayout, RecyclerView adList, TextView titleView, TextView expireView, TextView adTitleView, TextView nameView) {
        super(_bindingComponent, _root, 4);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.motionLayout = motionLayout;
    this.adList = adList;
    this.titleView = titleView;
    this.expireView = expireView;
    this.adTitleView = adTitleView;
    this.nameView = nameView;
  }

  public abstract void setViewModel(ShowAdViewModel viewModel);

}
