/*
 * Binds one destination row. setDestination stores the model, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings copies the model's name and city name into the two text views
 * whenever bit 0x1 or 0x2 is set. invalidateAll sets 0x2, so a full rebind also refreshes the
 * texts from the current model. The two-argument constructor maps five view slots, clears the tags
 * on the root and both text views, and invalidates; the public constructor that takes views only
 * stores them and schedules nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.DestinationModel;

public final class DestinationItemBindingImpl extends DestinationItemBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vDivider, 3);
    sViewsWithIds.put(R.id.imageView28, 4);
  }

  /**
   * Starts at zero, unlike the sibling bindings; only invalidateAll or setDestination make it
   * non-zero.
   */
  public long mDirtyFlags;

  public DestinationItemBindingImpl(View rootView, ImageView imageView, TextView nameView, TextView cityView, ConstraintLayout rootLayout, Object bindingComponent) {

    super(rootView, imageView, nameView, cityView, rootLayout, bindingComponent);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DestinationModel localDestination = this.destination;
    String name = null;
    String cityName = null;

    // A null model leaves both strings null, so a cleared destination blanks the texts instead of
    // keeping the previous row's values.
    if ((dirtyFlags & 0x3L) != 0L && localDestination != null) {
      name = localDestination.getName();
      cityName = localDestination.getCityname();
    }

    if ((dirtyFlags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.nameView, name);
      TextViewBindingAdapter.setText(this.cityView, cityName);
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
      // Only variable id 4 is accepted; any other id returns false and leaves the binding
      // unchanged.
      if (4 == variableId) {
          setDestination((com.zennoto.rentalcars.dataprovider.DestinationModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setDestination(DestinationModel destination) {
    this.destination = destination;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public DestinationItemBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds), bindingComponent);
  }

  private DestinationItemBindingImpl(View root, Object[] bindings, DataBindingComponent bindingComponent) {
    this(root, (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0],
        bindingComponent);
    this.rootLayout.setTag(null);
    this.nameView.setTag(null);
    this.cityView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
