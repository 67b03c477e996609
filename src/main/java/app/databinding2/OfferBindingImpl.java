/*
 * Wires the offers screen's two cards and action button to an OfferViewModel. Each click posts a
 * OneShot carrying 1, 2 or 3 to the model's navigationEvent. No view content depends on the model,
 * so setVariable only stores it, and executeBindings attaches the three listeners on a full
 * invalidate. Bit 1 marks a new view model and bit 2 marks a full invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.OneShot;
import callback.ClickHandler;
import callback.ClickListener;
import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.offer.OfferViewModel;
import com.google.android.material.button.MaterialButton;

public final class OfferBindingImpl extends OfferBinding implements ClickHandler {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public final ClickListener actionClickListener;

    public final ClickListener secondCardClickListener;

    public final ClickListener firstCardClickListener;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Slots 4 to 18 are found by ID. Slots 0 to 3 (the root, both cards and the button) come
        // from binding tags.
        sparseIntArray.put(R.id.appBarLayout, 4);
        sparseIntArray.put(R.id.textView56, 5);
        sparseIntArray.put(R.id.imageView15, 6);
        sparseIntArray.put(R.id.viewPager_ads, 7);
        sparseIntArray.put(R.id.ll_dotsIndicator, 8);
        sparseIntArray.put(R.id.cv_travel_deals, 9);
        sparseIntArray.put(R.id.tv_travel_deals, 10);
        sparseIntArray.put(R.id.iv_flight, 11);
        sparseIntArray.put(R.id.iv_flight_arrow, 12);
        sparseIntArray.put(R.id.view_divider, 13);
        sparseIntArray.put(R.id.iv_hotel, 14);
        sparseIntArray.put(R.id.iv_hotel_arrow, 15);
        sparseIntArray.put(R.id.cl_compare_ads, 16);
        sparseIntArray.put(R.id.tv_compare_deals, 17);
        sparseIntArray.put(R.id.rv_compare_ads, 18);
    }

    public OfferBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, (ViewDataBinding.IncludedLayouts) null, VIEWS_WITH_IDS));
    }

    @Override
    public final void handleClick(int viewId) {
        if (viewId == 1) {
            OfferViewModel offerViewModel = this.offerViewModel;
            if (offerViewModel != null) {
                offerViewModel.navigationEvent.setValue(new OneShot(1));
                return;
            }
            return;
        }
        if (viewId == 2) {
            OfferViewModel offerViewModel2 = this.offerViewModel;
            if (offerViewModel2 != null) {
                offerViewModel2.navigationEvent.setValue(new OneShot(2));
                return;
            }
            return;
        }
        if (viewId != 3) {
            return;
        }
        OfferViewModel offerViewModel3 = this.offerViewModel;
        if (offerViewModel3 != null) {
            offerViewModel3.navigationEvent.setValue(new OneShot(3));
        }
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
            // Bit 2 is the only bit executeBindings tests, so this is what attaches the listeners.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Values for any variable id other than 8 are refused and not stored.
        if (8 != variableId) {
            return false;
        }
        this.offerViewModel = (OfferViewModel) value;
        synchronized (this) {
            // Bit 1 alone does not match executeBindings' mask, so a new model changes no views.
            // Clicks pick the model up straight from the field.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listeners are final, so attaching them on each full invalidate is all the binding
        // needs.
        if ((flags & 2) != 0) {
            this.firstCard.setOnClickListener(this.firstCardClickListener);
            this.secondCard.setOnClickListener(this.secondCardClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
    }

    private OfferBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (MaterialButton) bindings[3]);
        // invalidateAll overwrites the -1 with bit 2, so the first pass attaches the listeners.
        this.dirtyFlags = -1L;
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        this.actionClickListener = new ClickListener(3, 0, this);
        this.firstCardClickListener = new ClickListener(1, 0, this);
        this.secondCardClickListener = new ClickListener(2, 0, this);
        invalidateAll();
    }
}
