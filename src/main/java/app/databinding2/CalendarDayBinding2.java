/*
 * Binds a calendar day cell to CalendarDayBindingBase, exposing its day text and background view;
 * it has no variables. The public constructor gathers the views into a three-slot array by
 * VIEW_IDS. The private constructor passes slot 2 as the text and slot 1 as the background, then
 * marks the binding dirty through invalidateAll. executeBindings does nothing beyond clearing that
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennoto.rentalcars.R;

public final class CalendarDayBinding2 extends CalendarDayBindingBase {

    /**
     * exFourRoundBgView fills slot 1 and calendarDayText slot 2; slot 0 holds the root
     * ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag used, so assignment replaces whatever was pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        VIEW_IDS.put(R.id.exFourRoundBgView, 1);
        VIEW_IDS.put(R.id.calendarDayText, 2);
    }

    // status bit flags
    public long dirtyFlags = -1L;

    public CalendarDayBinding2(View root, DataBindingComponent bindingComponent) {
        // Three slots: the root and the two ids in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private CalendarDayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[2],
                (View) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // hasPendingBindings stays true after this until executeBindings resets dirtyFlags to 0.
        invalidateAll();
    }
}
