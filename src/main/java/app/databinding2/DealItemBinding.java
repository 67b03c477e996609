/*
 * Wraps a deal item layout whose views have no data expressions; it only looks them up and exposes
 * them through DealItemBaseBinding. The constructor maps eight slots, hands five of them to the
 * base class and marks the binding dirty. executeBindings then only clears that flag, since
 * nothing is bound. setVariable and onFieldChange keep no state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.R;
import com.google.android.material.button.MaterialButton;

public final class DealItemBinding extends DealItemBaseBinding {

    // Use a SparseIntArray for view ID mapping
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_bg, 1);
        viewIdMap.put(R.id.iv_close, 2);
        viewIdMap.put(R.id.iv_logo, 3);
        viewIdMap.put(R.id.tv_site, 4);
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.tv_desc, 6);
        viewIdMap.put(R.id.btn_view_deal, 7);
    }


    // Use ViewDataBinding's dirty flag mechanism
    public long dirtyFlags = -1L;



    public DealItemBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // Map the layout's views once and hand them to the base binding
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                null, viewIdMap));
    }

    private DealItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 7 is the button, slot 1 goes to
        // closeIcon, slot 2 to logoImage, slot 6 to descriptionText and slot 5 to titleText.
        super(bindingComponent, root,
                (MaterialButton) bindings[7],
                (AppCompatImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[5]
        );

        LinearLayout rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);


        // Sets the single dirty bit, so hasPendingBindings stays true until the first pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so a pass only resets the flag.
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
        // Every variable id is reported as set, whatever its value, while nothing is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
