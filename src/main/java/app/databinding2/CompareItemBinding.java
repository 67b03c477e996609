/*
 * Binding for a layout with no variables or observed data: it finds its views once and then has
 * nothing to update. The View constructor maps four slots, the root ConstraintLayout at 0 and
 * three id-only views at 1 to 3, and passes the root to the parent. It then clears the root's tag,
 * records the binding on the root and requests one pass, which only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennoto.rentalcars.R;

public final class CompareItemBinding extends CardBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Stays zero under the three-argument constructor alone; only invalidateAll sets it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        CompareItemBinding.sViewsWithIds.put(R.id.linr, 1);
        CompareItemBinding.sViewsWithIds.put(R.id.logoimg, 2);
        CompareItemBinding.sViewsWithIds.put(R.id.textView1, 3);
    }

    public CompareItemBinding(final Object control, final View root, final ConstraintLayout materialcardview20) {
        super(control, root, materialcardview20);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Accepts id 8 without storing the value; every other id returns false.
        if (8 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

    public CompareItemBinding(View root, DataBindingComponent bindingComponent) {
        // Only slot 0 of the mapped array is kept, cast to ConstraintLayout.
        this(bindingComponent, root, (ConstraintLayout) mapBindings(bindingComponent, root, 4, null, sViewsWithIds)[0]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
