/*
 * Binds a chip layout that has no variables: the constructor maps four view slots, clears the root
 * tag and requests one rebind, and executeBindings only clears the dirty word because nothing is
 * bound to data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.R;

public final class ChipBindingImpl extends ChipBindingBase {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The llChip, chip and tvName views land in slots 1, 2 and 3, which the constructor casts to
    // LinearLayout, ImageView and TextView; slot 0 is the root.
    sViewsWithIds.put(R.id.llChip, 1);
    sViewsWithIds.put(R.id.chip, 2);
    sViewsWithIds.put(R.id.tvName, 3);
  }

  public long mDirtyFlags = -1L;

  public ChipBindingImpl(View rootView, DataBindingComponent bindingComponent) {

    this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
  }

  private ChipBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, rootView, (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
    // Accepts every variable id without storing it, so setting a variable never triggers a rebind.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
