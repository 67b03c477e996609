/*
 * Binds a row layout to CardRowBinding, passing it a plain view and two texts, and applies no
 * variables. The public constructor maps six slots by VIEW_IDS. The private constructor passes
 * slot 5 as the view and slots 2 and 3 as the texts, then tags the root and marks the binding
 * dirty. executeBindings only clears dirtyFlags, so hasPendingBindings stays true after
 * construction until one bind pass runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennoto.rentalcars.R;

public final class ParentLayoutBinding extends CardRowBinding {

    /**
     * Slot 0 holds the root ConstraintLayout; the ids here fill slots 1 to 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, so assignment replaces the initial -1.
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
        VIEW_IDS.put(R.id.parentLayout, 1);
        VIEW_IDS.put(R.id.textView67, 2);
        VIEW_IDS.put(R.id.textView68, 3);
        VIEW_IDS.put(R.id.imageView35, 4);
        VIEW_IDS.put(R.id.itemsep, 5);
    }

    // status bit flags
    public long dirtyFlags = -1L;

    public ParentLayoutBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root plus indices 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ParentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // CardRowBinding takes the root first and the binding component last, the reverse of the
        // other base classes here.
        super(root,
                (View) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3],
                bindingComponent
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
