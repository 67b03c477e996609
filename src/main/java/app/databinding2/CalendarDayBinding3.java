/*
 * Binds a calendar day layout that has no data variables. The constructor collects the root layout
 * into slot 0, the background view into slot 1 and the day text into slot 2, and passes the last
 * two to CalendarItemBinding. Because nothing is bound, dirtyFlags only records whether a pass is
 * pending, and executeBindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.R;

public final class CalendarDayBinding3 extends CalendarItemBinding {

    /**
     * Maps view ids to slots in the bindings array; mapBindings is given size 3, which must stay
     * above the largest slot used here.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.exFourRoundBgView, 1);
        viewIdMap.put(R.id.calendarDayText, 2);
    }

    public CalendarDayBinding3(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private CalendarDayBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (View) bindings[1]);
        this.dirtyFlags = -1;

        /** ConstraintLayout : Root */
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for every variable id without storing anything or scheduling a pass.
        return true;
    }
}
