/*
 * Binds an AdsData item to four text views of an ad layout: headline, description, site and
 * booking-button text. The views are looked up once through mapBindings and handed to
 * BaseTextBinding. Its headText holds the button label and its messageText holds the bound ads
 * object. setVariable stores the object and sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings then takes and clears the bits under the lock and
 * rewrites all four views when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.AdsData;

import util.BindingAdapters;

public final class AdsDetailBinding extends BaseTextBinding {

    // Use a SparseIntArray for view ID mapping
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_logo, 5);
        viewIdMap.put(R.id.view_divider, 6);
    }


    // Use ViewDataBinding's dirty flag mechanism
    public long dirtyFlags = -1L;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.TextView headlineText;

    @NonNull
    public final android.widget.TextView siteText;

    public AdsDetailBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // Map the layout's views once and hand them to the base binding
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, viewIdMap));
    }

    private AdsDetailBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4 becomes the base class's headText, which executeBindings fills with the booking
        // button text.
        super(bindingComponent, root, (TextView) bindings[4]);

        LinearLayout rootView = (LinearLayout) bindings[0];
        // Clears the tag that the mapped view carried, leaving the view untagged once the binding
        // holds a reference to it.
        rootView.setTag(null);
        this.headlineText = (TextView) bindings[1];
        this.headlineText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.siteText = (TextView) bindings[3];
        this.siteText.setTag(null);
        this.headText.setTag(null);
        setRootTag(root);

        // Marks the whole layout dirty so the first pass writes every view even before an ads
        // object is set; with no object all four views get null text.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localizedDirtyFlags;
        synchronized (this) {
            localizedDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        String adsBookingButtonText = null;
        // messageText is cast on each pass, so any object other than an AdsData or null stored
        // there throws ClassCastException at this point.
        com.zennoto.rentalcars.dataprovider.AdsData ads = (AdsData) this.messageText;
        String adsDescription = null;
        String adsHeadline = null;
        String adsSite = null;

        // Bit 0x1 means a new ads object and bit 0x2 a full invalidation, and either one re-reads
        // every property. Example: setVariable right after construction gives 2 | 1 = 3, and 3 &
        // 0x3 is non-zero.
        if ((localizedDirtyFlags & 0x3L) != 0) {

                if (ads != null) {
                    // read ads.site
                    adsSite = ads.getSite();
                    // read ads.headline
                    adsHeadline = ads.getHeadline();
                    // read ads.description
                    adsDescription = ads.getDescription();
                    // read ads.bookingButtonText
                    adsBookingButtonText = ads.getBookingButtonText();
                }
        }
        if ((localizedDirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.headlineText, adsHeadline);
            // The description goes through the project's own adapter rather than the plain text
            // setter used for the other three views.
            BindingAdapters.setDescription(this.descriptionText, adsDescription);
            TextViewBindingAdapter.setText(this.siteText, adsSite);
            TextViewBindingAdapter.setText(this.headText, adsBookingButtonText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes the
            // 0x3 test and rebinds everything.
            dirtyFlags = 2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable id 1 is the only one accepted; passing a non-AdsData object under that id
            // throws ClassCastException.
            messageText = (AdsData) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever marks this binding dirty.
        return false;
    }
}
