/*
 * Binds a provider card to a ProviderModel, showing its total price and a rate label. setProvider,
 * or setVariable with id 8, stores the model, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings runs when either bit is set: it reads the model's
 * mobile-rate flag and display price, picks the mobile_rate or per_day string, and writes both
 * texts. The constructor maps six slots and passes four texts to ProviderItemBindingBase.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.ProviderModel;
import com.google.android.material.card.MaterialCardView;

public final class ProviderCardBinding extends ProviderItemBindingBase {

    /**
     * Fills slots 3 to 5; slots 1 and 2, which become the price and rate texts, are not listed
     * here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @Override
    public final void setProvider(ProviderModel Provider) {
        this.mProvider = Provider;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full pass even when no provider has been set.
            dirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 is the only variable handled; any other id returns false.
        if (8 == variableId) {
            setProvider((ProviderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String androidStringPerDayContextRateTextGetResourcesGetStringRStringPerDayProviderPrice = null;
        Boolean providerMobileRate = null;
        String providerPrice = null;
        // Copies and clears the flags under the lock, so a setProvider call during this pass
        // schedules another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProviderModel provider = mProvider;

        // Mask 0x3 covers both a new provider and invalidateAll; with neither bit set, no view
        // changes.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no provider both values stay null, and safeUnbox turns the null flag into
            // false.
            if (provider != null) {
                providerMobileRate = provider.isMobileRate();
                providerPrice = provider.getDisplayTotalPrice();
            }
            boolean androidDatabindingViewDataBindingSafeUnboxProviderMobileRate = ViewDataBinding.safeUnbox(providerMobileRate);

            if ((dirtyFlags & 0x3L) != 0) {
                // For example, isMobileRate returning true gives the mobile_rate string, while
                // false, null or no provider gives per_day.
                if (androidDatabindingViewDataBindingSafeUnboxProviderMobileRate) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // mobile rate label or per-day label
            androidStringPerDayContextRateTextGetResourcesGetStringRStringPerDayProviderPrice = this.rateText.getResources().getString(androidDatabindingViewDataBindingSafeUnboxProviderMobileRate ? R.string.mobile_rate : R.string.per_day);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are set in the same pass, so the price and the label always come from the
            // same read of the model.
            TextViewBindingAdapter.setText(this.priceText, providerPrice);
            TextViewBindingAdapter.setText(this.rateText, androidStringPerDayContextRateTextGetResourcesGetStringRStringPerDayProviderPrice);
        }
    }

    static {
        VIEW_IDS.put(R.id.cardeal, 3);
        VIEW_IDS.put(R.id.textView42, 4);
        VIEW_IDS.put(R.id.textView44, 5);
    }

    // status bit flags
    public long dirtyFlags = -1L;

    public ProviderCardBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: 0 for the root MaterialCardView and 1 to 5 for the texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ProviderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the title, 1 the price, 5 the subtitle and 2 the rate text.
        super(bindingComponent, root,
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[2]
        );
        ((MaterialCardView) bindings[0]).setTag(null);
        // Only priceText and rateText, the two views this binding writes, have their tags cleared
        // along with the root.
        this.priceText.setTag(null);
        this.rateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
