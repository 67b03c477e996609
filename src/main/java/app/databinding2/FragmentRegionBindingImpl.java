/*
 * Binds the region screen. setVariable or setViewModel stores a RegionViewModel, and handleClick
 * writes 1 into its allRegions value. executeBindings acts only on dirty bit 0x2, which
 * invalidateAll sets; that bit makes it attach the click listener to the back button.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.region.RegionViewModel;

public final class FragmentRegionBindingImpl extends FragmentRegionBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with this binding as its ClickHandler, and reused each time
     * executeBindings attaches it.
     */
    public final ClickListener clickCallback;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.textView58, 3);
        sViewsWithIds.put(R.id.regionrecycler, 4);
    }

    public FragmentRegionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array size of 5 gives slot 0 to the root and slot 1 to the back button, with slots 2
        // to 4 filled from sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentRegionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
        // Slot 3, the view with id textView58, becomes searchEdit, and slot 4, with id
        // regionrecycler, becomes regionRecycler.
        super(root, (EditText) bindings[3], (ImageView) bindings[1], (RecyclerView) bindings[4], bindingComponent);
        ConstraintLayout toolbar = (ConstraintLayout) bindings[2];
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        clickCallback = new ClickListener(1, 0, this);
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId) {
        // Reads the field once into a local, so the null check and the write use the same model.
        // With no model set, the click does nothing, and sourceId is not consulted.
        RegionViewModel viewModel = FragmentRegionBindingImpl.this.viewModel;
        if (viewModel != null) {
            viewModel.allRegions.setValue(1);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8 is handled; any other id returns false, which tells the caller the variable
        // was not taken.
        if (8 == variableId) {
            setViewModel((RegionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable RegionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so bits set after this point trigger
            // a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(this.clickCallback);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
