/*
 * Binds an AdsData item to a card layout, filling its headline, description, site and
 * booking-button text views from the object's getters. The constructor looks up the views once,
 * passes the logo and button views to AdsItemBaseBinding and marks everything dirty. setAds, or
 * setVariable with id 1, stores the object and sets bit 0x1, while invalidateAll sets bit 0x2;
 * either call requests a rebind. executeBindings then takes and clears the bits under the lock and
 * rewrites all four text views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.AdsData;
import com.google.android.material.card.MaterialCardView;

import util.BindingAdapters;

public final class AdsItemBinding2 extends AdsItemBaseBinding {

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

    public AdsItemBinding2(@NonNull View root, @NonNull DataBindingComponent bindingComponent)
    {
        // Map the layout's views once and hand them to the base binding
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private AdsItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings)
    {
        // Slot 5 is the logo from viewIdMap and slot 4 the booking button text; the base class
        // stores them as logoImage and bookingButtonText.
        super(bindingComponent, root, (AppCompatImageView) bindings[5],
                (TextView) bindings[4]);

        MaterialCardView rootView = (MaterialCardView) bindings[0];
        rootView.setTag(null);
        this.headlineText = (TextView) bindings[1];
        this.headlineText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.siteText = (TextView) bindings[3];
        this.siteText.setTag(null);
        // bookingButtonText is assigned by the base constructor, so its tag can only be cleared
        // after super returns.
        this.bookingButtonText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void setAds(@Nullable AdsData ads) {
        this.ads = ads;
        synchronized(this) {
            // The lock keeps this OR from interleaving with executeBindings, which reads and
            // clears the flags under the same monitor.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localizedDirtyFlags;
        synchronized (this) {
            localizedDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        String adsBookingButtonText = null;
        String adsDescription = null;
        // Read once into a local so that all four getters run against the same object even if
        // setAds runs during the pass.
        com.zennoto.rentalcars.dataprovider.AdsData ads = this.ads;
        String adsHeadline = null;
        String adsSite = null;

        // Either a new object (0x1) or a full invalidation (0x2) re-reads all four values. A null
        // ads leaves them all null, and they are written to the views as null text.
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
            BindingAdapters.setDescription(this.descriptionText, adsDescription);
            TextViewBindingAdapter.setText(this.siteText, adsSite);
            TextViewBindingAdapter.setText(this.bookingButtonText, adsBookingButtonText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending 0x1 bit, which is enough because 0x2 alone passes the 0x3
                // test.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and true again after every
            // setAds or invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of another type under id 1 throws ClassCastException; every other id returns
            // false.
            setAds((com.zennoto.rentalcars.dataprovider.AdsData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside an ads object never trigger a
        // rebind; setAds must be called again.
        return false;
    }
}
