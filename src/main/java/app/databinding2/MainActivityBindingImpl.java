/*
 * Binds the main screen layout and exposes its ViewPager2 and BottomNavigationView through
 * MainNavigationBinding. It draws nothing itself, so executeBindings only clears the pending flag,
 * and the pager and navigation are wired up by other code through those fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.main.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBindingImpl extends MainNavigationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slot 1 is the pager and slot 2 the bottom navigation, the order in which the private
     * constructor casts them; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.bottomNavigationView, 2);
    }

    public MainActivityBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (BottomNavigationView) bindings[2], (ViewPager2) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit 4 as the only dirty bit; executeBindings clears all bits regardless.
            mDirtyFlags = 4L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts ids 5 and 8 and returns true for them, but keeps neither value; the casts still
        // throw ClassCastException for a value of the wrong type, and any other id returns false.
        boolean variableSet = true;
        if (5 == variableId) {
            var enabled = (Boolean) variable;
        } else {
            if (8 != variableId) {
                return false;
            }
            var viewModel = (MainViewModel) variable;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
