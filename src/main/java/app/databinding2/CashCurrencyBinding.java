/*
 * Binds a currency screen layout: it finds the views once, wires a click on the image to the view
 * model, and defers view updates to executeBindings through a dirty-bit word. invalidateAll sets
 * bit 0x2, the only bit executeBindings acts on, so the listener is attached on the first pending
 * rebind after construction. setViewModel marks bit 0x1 and requests a rebind but changes no view
 * by itself. A click writes 1 into the view model's currencyLiveData when a view model is present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.currency.CurrencyViewModel;

public final class CashCurrencyBinding extends CurrencyBinding implements ClickHandler {

  /**
   * Maps layout view ids to slots in the array that mapBindings returns; slots 0 and 1 are the
   * root and the image, which are found through their tags instead.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.textView58, 3);
    sViewsWithIds.put(R.id.cashrecycler, 4);
  }

  public final ClickListener clickListener;

  /**
   * Starts with all bits set, but the constructor's invalidateAll overwrites it to 2 before any
   * rebind runs.
   */
  public long mDirtyFlags = -1L;

  public CashCurrencyBinding(View rootView, DataBindingComponent bindingComponent) {

    this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
  }

  private CashCurrencyBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    super(rootView, (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , bindingComponent
    );
    ConstraintLayout appBarLayout = (ConstraintLayout) bindings[2];

    this.imageView.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    clickListener = new ClickListener(1, 0, this);

    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public void handleClick(int _internalId) {
    final CurrencyViewModel localViewModel = viewModel;
    if (localViewModel != null) {
      // The click id is ignored, and with no view model the click does nothing.
      localViewModel.currencyLiveData.setValue(1);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the click listener is bound only on a full rebind
    if ((dirtyFlags & 0x2L) != 0L) {
      this.imageView.setOnClickListener(clickListener);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      if (8 == variableId) {
          setViewModel((com.zennoto.rentalcars.ui.currency.CurrencyViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(CurrencyViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
