/*
 * Binds an OfferItem to a chip made of an icon and a name text. setVariable stores the item and
 * marks bit 1, invalidateAll marks bit 2, and executeBindings redraws both views whenever either
 * bit is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennoto.rentalcars.dataprovider.OfferItem;

/** Offer item binding: a chip with an icon and a name */
public final class OfferItemBinding extends ChipBindingBase {
    /**
     * Bit 1 marks a new item from setVariable and bit 2 a full invalidation; mask 3 in
     * executeBindings covers both.
     */
    public long dirtyFlags;

    public OfferItemBinding(View root, DataBindingComponent bindingComponent) {
        // No view-id map is passed, so the three slots come only from tagged views: 0 the root
        // layout, 1 the icon and 2 the name.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private OfferItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);

        this.dirtyFlags = -1;

        /** Chip Icon */
        this.chipIcon.setTag((Object) null);

        /** Root layout */
        ((ConstraintLayout) bindings[0]).setTag((Object) null);

        /** Name View */
        this.nameView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    
    @Override
    public void executeBindings() {
        long flag;
        Integer imageId = null;
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = null;
        OfferItem chipLayoutModel = (OfferItem) this.chipLayout;
        // With no item set, name and imageId stay null, so the pass clears the icon and sets the
        // name to null rather than keeping the old content.
        if ((3 & flag) != 0 && chipLayoutModel != null) {
            name = chipLayoutModel.getName();
            imageId = chipLayoutModel.getIcon();
        }
        if ((flag & 3) != 0) {
            ImageView chipIcon = this.chipIcon;
            // The icon is set when the item has one and cleared otherwise
            if (imageId != null) {
                chipIcon.setImageResource(imageId);
            } else {
                chipIcon.setImageDrawable(null);
            }
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 8 is accepted; the object is cast to OfferItem, so an object of any
        // other type fails here.
        if (8 != variableId) {
            return false;
        }
        this.chipLayout = (OfferItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
        return true;
    }
}
