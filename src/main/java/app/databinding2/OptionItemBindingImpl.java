/*
 * Renders one OptionModel as a row, taking the value text from getValueDisplay and choosing a
 * checked or unchecked icon from getSelected. setOptionModel sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings redraws both views whenever either bit is set.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.OptionModel;
import androidx.appcompat.content.res.AppCompatResources;

public final class OptionItemBindingImpl extends OptionItemBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Only the separator is found by ID, in slot 3. Slots 0 to 2 (root, check icon and value
        // text) come from binding tags.
        sparseIntArray.put(R.id.itemsep, 3);
    }

    public OptionItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEWS_WITH_IDS));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id other than 8 returns false and leaves the model unchanged.
        if (8 != variableId) {
            return false;
        }
        setOptionModel((OptionModel) value);
        return true;
    }

    @Override
    public final void setOptionModel(OptionModel optionModel) {
        this.optionModel = optionModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        // No listener is registered on the model, so a change inside it shows only after
        // setOptionModel or invalidateAll runs again.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        Drawable drawableR;
        long flags;
        String valueDisplay;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OptionModel  optionModel = this.optionModel;
        boolean selected = false;
        // Mask 3 covers both bits. Example: getSelected returning true picks checked_icon. A null
        // model or null selected unboxes to false, which picks unchecked_icon and leaves the text
        // null.
        if ((3 & flags) != 0) {
            Boolean selected2 = optionModel != null ? optionModel.getSelected() : null;
            valueDisplay = optionModel != null ? optionModel.getValueDisplay() : null;
            selected = ViewDataBinding.safeUnbox(selected2);
            if ((flags & 3) != 0) {
                flags |= selected ? 8 : 4;
            }
            Context context = this.checkImage.getContext();
            // The drawable is resolved through AppCompatResources against the icon view's own
            // context.
            drawableR = AppCompatResources.getDrawable(context, selected ? R.drawable.checked_icon : R.drawable.unchecked_icon);
        } else {
            drawableR = null;
            valueDisplay = null;
        }
        if ((flags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.checkImage, drawableR);
            TextViewBindingAdapter.setText(this.valueText, valueDisplay);
        }
    }

    private OptionItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[1], (View) bindings[3], (TextView) bindings[2]);
        // invalidateAll then replaces the -1 with bit 2, so the first pass draws the row.
        this.dirtyFlags = -1L;
        this.checkImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
