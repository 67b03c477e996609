/*
 * Looks up an update card layout and hands its heading and message text views to BaseTextBinding,
 * with no data bound. The constructor maps five slots, passes slots 2 and 3 to the base class and
 * sets one dirty bit, which executeBindings simply clears. setVariable reports every variable id
 * as set without storing anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.R;

public final class UpdateCardBinding extends BaseTextBinding {

    // Use a SparseIntArray for view ID mapping
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_logo, 1);
        viewIdMap.put(R.id.tv_head, 2);
        viewIdMap.put(R.id.tv_msg, 3);
        viewIdMap.put(R.id.cv_update, 4);
    }


    // Use ViewDataBinding's dirty flag mechanism
    public long dirtyFlags = -1L;



    public UpdateCardBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // Map the layout's views once and hand them to the base binding
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, viewIdMap));
    }

    private UpdateCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The four-argument base constructor stores slot 2 as headText and slot 3 in messageText,
        // so messageText here holds a TextView rather than a data object.
        super(bindingComponent, root,
                (TextView) bindings[2],
                (TextView) bindings[3]
        );

        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);


        // Sets bit 1, so hasPendingBindings stays true until the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // True for every id and value; nothing is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
