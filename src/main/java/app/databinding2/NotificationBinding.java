/*
 * Binds a notification card layout that has no variables. The constructor maps six slots and gives
 * slot 5 to CardBinding as its root; after that only the dirty flag changes. invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether that rebind is still due.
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
import com.google.android.material.card.MaterialCardView;

public final class NotificationBinding extends CardBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Ids map to slots 1 to 5. The count of 6 passed to mapBindings covers these plus the root
        // in slot 0.
        viewIdMap.put(R.id.iv_Skip, 1);
        viewIdMap.put(R.id.iv_logo, 2);
        viewIdMap.put(R.id.tv_head, 3);
        viewIdMap.put(R.id.tv_msg, 4);
        viewIdMap.put(R.id.enableNotif, 5);
    }

    public NotificationBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    private NotificationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialCardView) bindings[5]);
        // invalidateAll at the end of the constructor replaces this -1 with 1.
        this.dirtyFlags = -1L;
        AppCompatImageView mboundView2 = (AppCompatImageView) bindings[2];
        TextView mboundView1 = (TextView) bindings[1];
        TextView mboundView3 = (TextView) bindings[3];
        TextView mboundView4 = (TextView) bindings[4];
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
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
        // Returns true for every id and stores nothing, because the layout has no variables.
        return true;
    }

}
