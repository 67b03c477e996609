/*
 * Concrete binding for the calendar month layout. It pulls the month TextView out of the inflated
 * hierarchy and hands it to CalendarMonthBinding2. No variable or observable field feeds any view
 * here. The dirty-flag cycle therefore only records that a rebind was requested, and
 * executeBindings clears that record.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.R;

public final class CalendarMonthBindingImpl2 extends CalendarMonthBinding2 {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // The month text is found by its view ID and placed in slot 1 of the bindings array. Slot
        // 0 holds the root layout, which the constructor casts and untags.
        sparseIntArray.put(R.id.calendarMonthText, 1);
    }

    public CalendarMonthBindingImpl2(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEWS_WITH_IDS));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private CalendarMonthBindingImpl2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[1]);
        // The constructor ends with invalidateAll, which replaces this -1 with the single
        // full-rebind bit 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
