/*
 * Binds a title card layout with no variables. mapBindings fills four slots, and slot 1 becomes
 * the parent's titleView. After that the binding tracks only a dirty flag: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.R;

public final class TitleCardBinding extends TitleBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Slot 0 is not in the map; the constructor casts it to the root ConstraintLayout. The
        // highest index here is 3, which is why four slots are requested.
        viewIdMap.put(R.id.textView91, 1);
        viewIdMap.put(R.id.textView72, 2);
        viewIdMap.put(R.id.imageView33, 3);
    }

    public TitleCardBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
    }

    private TitleCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        AppCompatImageView mboundView3 = (AppCompatImageView) bindings[3];
        TextView mboundView2 = (TextView) bindings[2];
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        // Runs last, so the flag ends at 1 and a rebind is requested only once all views are set
        // up. The earlier -1 never survives.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
