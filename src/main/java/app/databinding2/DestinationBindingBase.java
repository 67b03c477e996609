/*
 * Declares the view references of the destination search screen and a view model field for a
 * subclass that implements the binding logic. The base is told there are four observable slots,
 * which a subclass can fill by registering view-model fields. The constructor only stores the
 * views passed in. Several parameters share a type (two ConstraintLayouts, RecyclerViews,
 * EditTexts, TextViews and ImageViews), so a caller that swaps two arguments of the same type
 * still compiles but wires the wrong views.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.ui.destination.DestinationViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class DestinationBindingBase extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
  public final androidx.recyclerview.widget.RecyclerView resultList;
  public final android.widget.EditText searchField;
  public final android.widget.EditText toField;
  public final android.widget.TextView emptyView;
  public final android.widget.TextView errorView;
  public final android.widget.ImageView iconView;
  public final android.widget.ImageView backIcon;
  public final androidx.recyclerview.widget.RecyclerView listView;
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  public DestinationViewModel viewModel;

  public DestinationBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ConstraintLayout contentLayout, RecyclerView listView, ImageView iconView, ImageView backIcon, RecyclerView resultList, ShimmerFrameLayout shimmerLayout, EditText searchField, EditText toField, TextView emptyView, TextView errorView) {
        super(_bindingComponent, _root, 4);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.iconView = iconView;
    this.backIcon = backIcon;
    this.resultList = resultList;
    this.shimmerLayout = shimmerLayout;
    this.searchField = searchField;
    this.toField = toField;
    this.emptyView = emptyView;
    this.errorView = errorView;
  }

  public abstract void setViewModel(DestinationViewModel viewModel);

}
