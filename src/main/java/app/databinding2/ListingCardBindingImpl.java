/*
 * Binds one listing card: an ad block with headline, description, price, site and booking text,
 * two images loaded from the title and subtitle strings, and a car model's passengers, bags and
 * total price. Each of the four setters stores its value, sets its own bit in dirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of those bits and updates only the
 * views whose inputs changed. invalidateAll runs at the end of construction and sets a bit that
 * every update mask includes, so the first pass fills every view. setVariable sends the same
 * numeric ids used in notifyPropertyChanged to the matching setter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.BindingAdapters;
import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.AdsData;
import com.zennoto.rentalcars.dataprovider.CPCModel;
import com.zennoto.rentalcars.dataprovider.CarMainModel;
import com.zennoto.rentalcars.dataprovider.CarModel;
import com.google.android.material.card.MaterialCardView;

public final class ListingCardBindingImpl extends ItemBinding {

    /**
     * Maps the layout ids of views that have no binding expression to slots 14 to 39 of the array
     * built by mapBindings, so those views can be passed to the base class. Slots below 14 are
     * filled from the views' binding tags.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Pending-update bits: 1 is title, 2 is ads, 4 is subtitle, 8 is car model and 16 is a full
     * rebind. The field starts with every bit set until invalidateAll in the constructor replaces
     * it with 16. Every access is inside synchronized(this), so a bit set during a pass is not
     * lost when the pass clears the field.
     */
    public long dirtyFlags = -1L;


    static {
        viewIdIndex.put(R.id.car_card1, 14);
        viewIdIndex.put(R.id.imageView101, 15);
        viewIdIndex.put(R.id.imageView91, 16);
        viewIdIndex.put(R.id.textView33, 17);
        viewIdIndex.put(R.id.itemsep, 18);
        viewIdIndex.put(R.id.guideline6, 19);
        viewIdIndex.put(R.id.imageView47, 20);
        viewIdIndex.put(R.id.car_card, 21);
        viewIdIndex.put(R.id.iv_agency1, 22);
        viewIdIndex.put(R.id.textView24, 23);
        viewIdIndex.put(R.id.constraintLayout3, 24);
        viewIdIndex.put(R.id.imageView13, 25);
        viewIdIndex.put(R.id.textView27, 26);
        viewIdIndex.put(R.id.imageView12, 27);
        viewIdIndex.put(R.id.imageView11, 28);
        viewIdIndex.put(R.id.imageViewAc, 29);
        viewIdIndex.put(R.id.textViewAc, 30);
        viewIdIndex.put(R.id.viewDealAvailable, 31);
        viewIdIndex.put(R.id.textView28ViewDeal, 32);
        viewIdIndex.put(R.id.containerTextView28ViewDeal, 33);
        viewIdIndex.put(R.id.itemsep1ViewDeal, 34);
        viewIdIndex.put(R.id.ViewDealBtn, 35);
        viewIdIndex.put(R.id.withoutViewDeal, 36);
        viewIdIndex.put(R.id.itemsep1, 37);
        viewIdIndex.put(R.id.textView28, 38);
        viewIdIndex.put(R.id.textView311, 39);
    }

    public ListingCardBindingImpl(View view, DataBindingComponent bindingComponent) {
        // 40 is the total slot count: the tagged views plus the 26 ids in viewIdIndex, which run
        // from 14 to 39.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 40, null, viewIdIndex));
    }

    private ListingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes views to the base class by slot. Each cast must match the view type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, (TextView) bindings[35],
                (MaterialCardView) bindings[21],
                (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[33],
                (ImageView) bindings[25],
                (ImageView) bindings[8],
                (ImageView) bindings[7],
                (AppCompatImageView) bindings[16],
                (ImageView) bindings[29],
                (MaterialCardView) bindings[22],
                (TextView) bindings[2],
                (TextView) bindings[9],
                (TextView) bindings[23],
                (TextView) bindings[3],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[26],
                (TextView) bindings[38],
                (TextView) bindings[32],
                (TextView) bindings[4],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[30],
                (ConstraintLayout) bindings[31],
                (ConstraintLayout) bindings[36]);
        // The tags were needed only to locate the views, so they are cleared here. invalidateAll
        // comes last so that the first pass sees every view assigned.
        this.adsLayout.setTag(null);
        this.titleImage.setTag(null);
        this.subtitleImage.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.tvAdHeadline.setTag(null);
        this.tvCarModel.setTag(null);
        this.tvAdDescription.setTag(null);
        this.tvPassengers.setTag(null);
        this.tvBags.setTag(null);
        this.tvAdPrice.setTag(null);
        this.tvTotalPrice.setTag(null);
        this.tvDisplayTotalPrice.setTag(null);
        this.tvAdSite.setTag(null);
        this.tvAdBookingButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setAds(AdsData ads) {
        // The field is written before the bit is set, so a pass that sees bit 2 also sees the new
        // ads. The other setters keep the same order.
        mAds = ads;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        mTitle = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setCarModel(CarModel carModel) {
        mCarModel = carModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the bits under the lock. A setter called during this pass therefore
        // marks its bit for the next pass instead of having it wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer localizedPriceGetVisibility;
        String title = mTitle;

        AdsData ads = mAds;
        String subtitle = mSubtitle;
        CarModel carModel = mCarModel;

        int adsIsNull = 0;
        String CPCModelGetLocalizedPrice;


        String adsGetSite = null;
        String adsGetDescription = null;


        String adsGetHeadline = null;
        String adsGetBookingButtonText = null;
        String bags = null;
        String displayTotalPrice = null;

        String passengers = null;


        CarMainModel carMainModel;


        // 0x12 means ads (2) or a full rebind (16). With ads null, every ad text is set to null
        // and the whole ad layout is hidden. For example, setAds(null) makes dirtyFlags 2 and
        // adsIsNull 1, so the visibility is 8 (View.GONE).
        if ((dirtyFlags & 0x12L) != 0) {
            CPCModel adsGetCpcEstimate = null;
            if (ads != null) {
                adsGetSite = ads.getSite();
                adsGetDescription = ads.getDescription();
                adsGetCpcEstimate = ads.getCpcEstimate();
                adsGetBookingButtonText = ads.getBookingButtonText();
                adsGetHeadline = ads.getHeadline();
            }

            if (ads == null) {
                adsIsNull = 1;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (adsIsNull != 0) {
                    dirtyFlags |= 0x40L;
                } else
                    dirtyFlags |= 0x20L;
            }

            // An ad that has no CPC estimate still shows the layout, but its price text is set to
            // null.
            if (adsGetCpcEstimate != null) {
                CPCModelGetLocalizedPrice = adsGetCpcEstimate.getLocalizedPrice();
            } else {
                CPCModelGetLocalizedPrice = null;
            }

            if (adsIsNull != 0)
                localizedPriceGetVisibility = 8;
            else
                localizedPriceGetVisibility = 0x00;
        } else {
            // These defaults are never applied to views when ads did not change, because the ad
            // views are updated only under the same 0x12 mask.
            CPCModelGetLocalizedPrice = null;
            localizedPriceGetVisibility = 0x00;
        }

        boolean setSubtitleNotNull;
        // 0x14 means subtitle (4) or a full rebind. The 0x18 mask below means car model (8) or a
        // full rebind.
        setSubtitleNotNull = (dirtyFlags & 0x14L) != 0;

        boolean setCarModelNotNull;
        setCarModelNotNull = (dirtyFlags & 0x18L) != 0;
        if (setCarModelNotNull) {
            // A null car model, or a model whose getCar() returns null, yields null texts instead
            // of an exception.
            if (carModel != null) {
                displayTotalPrice = carModel.getDisplayTotalPrice();
                carMainModel = carModel.getCar();
            } else {
                displayTotalPrice = null;
                carMainModel = null;
            }
            if (carMainModel != null) {
                bags = carMainModel.getBags();
                passengers = carMainModel.getPassengers();
            } else {
                passengers = null;
                bags = null;
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {

            this.adsLayout.setVisibility(localizedPriceGetVisibility);

            TextViewBindingAdapter.setText(this.tvAdHeadline, adsGetHeadline);

            TextViewBindingAdapter.setText(this.tvAdDescription, adsGetDescription);

            TextViewBindingAdapter.setText(this.tvAdPrice, CPCModelGetLocalizedPrice);

            TextViewBindingAdapter.setText(this.tvAdSite, adsGetSite);

            TextViewBindingAdapter.setText(this.tvAdBookingButton, adsGetBookingButtonText);
        }
        // 0x11 means title (1) or a full rebind. Only the image for a changed string is reloaded:
        // setTitle alone sets dirtyFlags to 1 and touches only titleImage.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.loadImage(this.titleImage, title);
        }
        if (setSubtitleNotNull) {
            BindingAdapters.loadImage(this.subtitleImage, subtitle);
        }
        if (setCarModelNotNull) {
            // bindCarModel receives the whole model, which is null when none is set. The same
            // display total price fills both price views.
            BindingAdapters.bindCarModel(this.tvCarModel, carModel);

            TextViewBindingAdapter.setText(this.tvPassengers, passengers);

            TextViewBindingAdapter.setText(this.tvBags, bags);

            TextViewBindingAdapter.setText(this.tvTotalPrice, displayTotalPrice);

            TextViewBindingAdapter.setText(this.tvDisplayTotalPrice, displayTotalPrice);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 before construction
            // finishes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Every mask in executeBindings includes 16, so no update
            // the overwritten bits would have caused is lost.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so field-change callbacks never mark
        // anything dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true only for the four known ids. Any other id leaves state unchanged and
        // returns false. A value of the wrong type for a known id throws ClassCastException.
        boolean viewModelVAR = true;

        if (6 == variableId) {
            setTitle((String) variable);
        } else if (2 == variableId) {
            setAds((AdsData) variable);
        } else if (3 == variableId) {
            setSubtitle((String) variable);
        } else if (8 == variableId) {
            setCarModel((CarModel) variable);
        } else
            viewModelVAR = false;

        return viewModelVAR;
    }

}
