/*
 * Binds the button-row layout, which has no variables. The constructor maps the inflated views
 * into a seven-slot array, hands three of them to the base class and schedules one rebind. The
 * dirty mask only records that a rebind is pending, and executeBindings clears it without changing
 * any view.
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
import com.google.android.material.button.MaterialButton;

public final class ButtonRowBindingImpl extends ButtonRowBinding  {

    /**
     * Maps each layout id to its slot in the binding array; slot 0 is the root, so the ids take
     * slots 1 to 6 and the array size is 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView91, 1);
        sViewsWithIds.put(R.id.imageView31, 2);
        sViewsWithIds.put(R.id.imageView34, 3);
        sViewsWithIds.put(R.id.textView72, 4);
        sViewsWithIds.put(R.id.textView89, 5);
        sViewsWithIds.put(R.id.textView21, 6);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ButtonRowBindingImpl(View _root, DataBindingComponent bindingComponent) {
        // use a sparse array to map ids to binding indices
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 7, null, sViewsWithIds));
    }

    private ButtonRowBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 becomes icon, slot 6 actionButton and slot 1 titleText; slots 3 to 5 are only
        // cast into locals.
        super(bindingComponent, _root, (AppCompatImageView) bindings[2],
              (MaterialButton) bindings[6], (TextView) bindings[1]);
        AppCompatImageView imageView34 = (AppCompatImageView) bindings[3];
        TextView textView72 = (TextView) bindings[4];
        TextView textView89 = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        // Replaces the all-ones starting mask with the single 0x1 bit, so hasPendingBindings stays
        // true until the scheduled executeBindings runs.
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
            // Resetting the mask makes hasPendingBindings report false; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
