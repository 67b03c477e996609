/*
 * Binds an account-screen layout that has no bound variables. The constructor resolves ten id'd
 * views plus the root into an eleven-slot array and hands five of them to the parent constructor;
 * after that only a dirty flag changes. invalidateAll sets the flag and asks for a rebind, and
 * executeBindings just clears it, so hasPendingBindings is true only between those two calls.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennoto.rentalcars.R;
import com.google.android.material.card.MaterialCardView;

public final class AccountBinding extends CardItemBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is not
     * listed here; the constructor casts it as the root layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.ll_appbar, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.cvDetails, 4);
        viewIdMap.put(R.id.cslName, 5);
        viewIdMap.put(R.id.tvName, 6);
        viewIdMap.put(R.id.cslEmail, 7);
        viewIdMap.put(R.id.tvEmail, 8);
        viewIdMap.put(R.id.DeleteAccount, 9);
        viewIdMap.put(R.id.textView12, 10);
    }

    public AccountBinding(Object bindingComponent, View root, MaterialCardView cvDetails, ImageView ivLeft, ConstraintLayout cslText, TextView tvTitle, TextView tvMsg) {
        super(bindingComponent, root, cvDetails, ivLeft, cslText, tvTitle, tvMsg);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value, because the layout binds no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public AccountBinding(View root, DataBindingComponent bindingComponent) {
        // Eleven slots cover the highest index in viewIdMap, which is 10, plus slot 0.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private AccountBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws a
        // ClassCastException.
        this(bindingComponent, root, (MaterialCardView) bindings[9], (ImageView) bindings[2], (ConstraintLayout) bindings[0],
                (TextView) bindings[8], (TextView) bindings[6]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
