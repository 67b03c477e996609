/*
 * Binds a layout with an image and a material button to ImageButtonBindingBase, and applies no
 * variables. The public constructor collects the layout's views into a six-slot array keyed by
 * VIEW_IDS. The private constructor hands slots 1 and 5 to the base class, then calls
 * invalidateAll to mark the binding dirty. executeBindings only clears that dirty state, so
 * hasPendingBindings reports true from construction until the first bind pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennoto.rentalcars.R;
import com.google.android.material.button.MaterialButton;

public final class ButtonLayoutBinding extends ImageButtonBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings builds; slot 0 holds the root
     * ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, since 0x1 is the only flag this binding
            // uses; it replaces the initial -1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1 and the 0x1 set by invalidateAll.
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
        VIEW_IDS.put(R.id.imageView31, 1);
        VIEW_IDS.put(R.id.textView72, 2);
        VIEW_IDS.put(R.id.imageView33, 3);
        VIEW_IDS.put(R.id.textView89, 4);
        VIEW_IDS.put(R.id.textView21, 5);
    }

    // status bit flags
    public long dirtyFlags = -1L;

    public ButtonLayoutBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 plus indices 1 to 5 from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatImageView) bindings[1],
                (MaterialButton) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the binding is attached to its root before the rebind is
        // requested.
        invalidateAll();
    }
}
