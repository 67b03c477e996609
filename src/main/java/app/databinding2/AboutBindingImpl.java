/*
 * Fills an about screen's header from the installed app's package info. The constructor maps views
 * by index, hands the image and title to the base class and marks everything dirty.
 * executeBindings later writes the version label into title. A single dirty bit drives the whole
 * rebind, and synchronized blocks keep flag updates from interleaving with the snapshot taken in
 * executeBindings.
 */
package app.databinding2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.R;

public final class AboutBindingImpl extends ImageTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each layout view id to its slot in the array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts as -1 (all bits set) and is narrowed to 1 by invalidateAll in the constructor; 0
     * means nothing is pending.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.imageView15, 3);
        sViewsWithIds.put(R.id.textView56, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.textView63, 7);
        sViewsWithIds.put(R.id.textView74, 8);
    }

    public AboutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AboutBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The image comes from slot 3 (imageView15) and title from slot 1; slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // Stores nothing and reports any id as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during binding sets a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // show the installed version name
            TextView versionView = this.title;
            try {
                Context context = versionView.getContext();
                String versionName = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
                versionView.setText("Version: ".concat(versionName));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
