/*
 * Looks up the views of a flight count layout and hands six of them to IconTextBinding, with
 * nothing bound from data. The constructor maps seven slots and marks the binding dirty with 2;
 * executeBindings only clears that flag. setVariable recognises variable id 8 and reports every
 * other id as not set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.flight.destination.WelroNixViewModel;

public final class FlightCountBinding extends IconTextBinding {

    // Use a SparseIntArray for view ID mapping
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvFlightCountTitle, 1);
        viewIdMap.put(R.id.ivClose, 2);
        viewIdMap.put(R.id.textView7, 3);
        viewIdMap.put(R.id.textView14, 4);
        viewIdMap.put(R.id.imageView12, 5);
        viewIdMap.put(R.id.textView16, 6);
    }


    // Use ViewDataBinding's dirty flag mechanism
    public long dirtyFlags = -1L;


    public FlightCountBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // Map the layout's views once and hand them to the base binding
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, viewIdMap));
    }

    private FlightCountBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are passed in the order 5, 2, 4, 6, 3, 1, which must match the parameter order of
        // the base constructor.
        super(bindingComponent, root, (ImageView) bindings[5], (ImageView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[1]);

        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view reads a variable, so a pass only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
        // Id 8 returns true, so a caller setting the view model sees success even though no view
        // changes.
        if (8 == variableId) {
            // The view model is accepted but not bound to any view
            WelroNixViewModel viewModel = (WelroNixViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
