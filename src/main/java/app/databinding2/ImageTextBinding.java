/*
 * Binds a layout with one image and two texts that carries no variables. The constructor maps four
 * slots, the root plus the three ids registered below. It passes slots 1 to 3 to
 * ItemImageTextBinding as one image and two texts, clears the root tag and schedules a rebind.
 * executeBindings then only zeroes the dirty word, and setVariable reports success for any id
 * without storing anything, so this binding never changes anything on screen after inflation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.R;

public final class ImageTextBinding extends ItemImageTextBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView26, 1);
    sViewsWithIds.put(R.id.textView57, 2);
    sViewsWithIds.put(R.id.textView58, 3);
  }

  public long mDirtyFlags = -1L;

  public ImageTextBinding(View rootView, DataBindingComponent bindingComponent) {

    this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
  }

  private ImageTextBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, rootView, (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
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
        // Any non-zero value would work here, because hasPendingBindings only tests for non-zero
        // and executeBindings ignores the bits.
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
