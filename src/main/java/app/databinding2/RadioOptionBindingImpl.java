/*
 * Binds a single RadioButton with no variables. The public constructor maps the view tree, uses
 * the root itself as the radio button and schedules one rebind, and that rebind only clears the
 * dirty flags.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class RadioOptionBindingImpl extends RadioOptionBinding  {


    /**
     * Starts at 0. invalidateAll sets it to 1 and executeBindings resets it, and this value is all
     * that hasPendingBindings reports on.
     */
    public long mDirtyFlags;
    public RadioOptionBindingImpl(@Nullable Object bindingComponent, @NonNull View root, RadioButton radioButton) {
        super(bindingComponent, root, radioButton);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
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
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RadioOptionBindingImpl(View root, DataBindingComponent bindingComponent) {
        // An array of size 1 with no id map holds only the root in slot 0, so the root view must
        // be a RadioButton or the cast fails.
        this(bindingComponent, root, (RadioButton) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
