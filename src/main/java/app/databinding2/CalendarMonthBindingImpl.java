/*
 * Binds the calendar month layout, which has no variables. The root and the month text are pulled
 * from a two-slot view array, and the month text becomes the base class field. After that, one
 * rebind is scheduled. executeBindings only clears the dirty mask, so the views keep whatever the
 * layout or outside code gives them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.R;

public final class CalendarMonthBindingImpl extends CalendarMonthBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the month text id takes slot 1, which matches the array size of 2
        // passed to mapBindings.
        sViewsWithIds.put(R.id.calendarMonthText, 1);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public CalendarMonthBindingImpl(View _root, DataBindingComponent bindingComponent) {
        // use a sparse array to map ids to binding indices
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 2, null, sViewsWithIds));
    }

    private CalendarMonthBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, _root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        // Sets the mask to 0x1 and requests a rebind, so hasPendingBindings is true until the
        // scheduled executeBindings resets it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
