/*
 * Shows one ad's site, headline and description in three text views. setAds stores the data
 * object, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2 instead.
 * executeBindings reads and clears the flags under the lock. If either bit is set and an ad is
 * present, it reads the three strings and pushes them to the views; if no ad is set, it writes
 * nulls.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import util.BindingAdapters;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.AdsData;

public final class AdsItemBinding extends AdsImageBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final TextView siteView;
    public final TextView headlineView;
    public final TextView descriptionView;

    public long dirtyFlags;

    static {
        // Only slots 4 and 5 are found by id. The constructor still expects mapBindings to fill
        // slots 0 to 3, casting them to the root layout and the three text views.
        viewIdMap.put(R.id.ll_logo, 4);
        viewIdMap.put(R.id.iv_logo, 5);
    }

    public AdsItemBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    private AdsItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[5]);
        // The -1 set here is replaced, not OR-ed, by invalidateAll, which leaves the flags at 2.
        this.dirtyFlags = -1L;
        LinearLayout mboundView4 = (LinearLayout) bindings[4];
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.siteView = (TextView) bindings[1];
        this.siteView.setTag(null);
        this.headlineView = (TextView) bindings[2];
        this.headlineView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AdsData mAds = this.mAds;
        String site;
        String headline;
        String description;
        // The mask 3 covers bits 1 and 2. After only setAds, dirty is 1; right after construction,
        // it is 2; both pass. Zero means nothing changed, so every view is left as it is.
        if ((dirty & 3) == 0 || mAds == null) {
            site = null;
            headline = null;
            description = null;
        } else {
            site = mAds.getSite();
            headline = mAds.getHeadline();
            description = mAds.getDescription();
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.siteView, site);
            TextViewBindingAdapter.setText(this.headlineView, headline);
            BindingAdapters.setDescription(this.descriptionView, description);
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the ads variable. Any other id returns false, so the caller knows it
        // was not handled.
        if (1 == variableId) {
            this.setAds((AdsData) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setAds(AdsData Ads) {
        this.mAds = Ads;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
