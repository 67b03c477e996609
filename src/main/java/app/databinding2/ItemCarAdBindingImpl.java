/*
 * Binds a car list item that can show an ad block. setVariable stores a title, an AdsData or a
 * CarModel and sets one dirty bit for it. executeBindings copies and clears those bits, reads
 * values from the stored objects and writes them to the views. Bits 0x1, 0x2 and 0x4 stand for
 * title, ads and car model, while 0x8, set by invalidateAll, stands for everything. Each group of
 * views is therefore refreshed when its own bit or 0x8 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.BindingAdapters;
import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.AdsData;
import com.zennoto.rentalcars.dataprovider.CPCModel;
import com.zennoto.rentalcars.dataprovider.CarMainModel;
import com.zennoto.rentalcars.dataprovider.CarModel;
import com.google.android.material.card.MaterialCardView;

public final class ItemCarAdBindingImpl extends ItemCarAdBinding  {

    /**
     * Maps layout view ids to array slots 12 to 31; slots 1 to 11, which go to the base class, are
     * not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces the value with 0x8.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_card1, 12);
        sViewsWithIds.put(R.id.imageView101, 13);
        sViewsWithIds.put(R.id.imageView91, 14);
        sViewsWithIds.put(R.id.textView33, 15);
        sViewsWithIds.put(R.id.itemsep, 16);
        sViewsWithIds.put(R.id.guideline6, 17);
        sViewsWithIds.put(R.id.imageView47, 18);
        sViewsWithIds.put(R.id.car_card, 19);
        sViewsWithIds.put(R.id.imageView9, 20);
        sViewsWithIds.put(R.id.guidelineV, 21);
        sViewsWithIds.put(R.id.textView24, 22);
        sViewsWithIds.put(R.id.constraintLayout3, 23);
        sViewsWithIds.put(R.id.imageView13, 24);
        sViewsWithIds.put(R.id.textView27, 25);
        sViewsWithIds.put(R.id.imageView12, 26);
        sViewsWithIds.put(R.id.imageView11, 27);
        sViewsWithIds.put(R.id.itemsep1, 28);
        sViewsWithIds.put(R.id.textView28, 29);
        sViewsWithIds.put(R.id.guidelinev2, 30);
        sViewsWithIds.put(R.id.textView311, 31);
    }

    public ItemCarAdBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    private ItemCarAdBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
        // Slots 1 to 11 go to the base-class constructor in the order 1, 7, 2, 8, 3, 10, 9, 4, 11,
        // 5, 6. That argument order, not the slot numbers, decides which base field receives which
        // view.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ImageView) bindings[7], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[6]);
        // Each cast throws ClassCastException if the layout gives that id a different view type.
        MaterialCardView carCard = (MaterialCardView) bindings[19];
        MaterialCardView carCard1 = (MaterialCardView) bindings[12];
        LinearLayout constraintLayout3 = (LinearLayout) bindings[23];
        Guideline guideline6 = (Guideline) bindings[17];
        Guideline guidelineV = (Guideline) bindings[21];
        Guideline guidelinev2 = (Guideline) bindings[30];
        ImageView imageView101 = (ImageView) bindings[13];
        ImageView imageView11 = (ImageView) bindings[27];
        ImageView imageView12 = (ImageView) bindings[26];
        ImageView imageView13 = (ImageView) bindings[24];
        AppCompatImageView imageView47 = (AppCompatImageView) bindings[18];
        ImageView imageView9 = (ImageView) bindings[20];
        AppCompatImageView imageView91 = (AppCompatImageView) bindings[14];
        View itemsep = (View) bindings[16];
        View itemsep1 = (View) bindings[28];
        TextView textView24 = (TextView) bindings[22];
        TextView textView27 = (TextView) bindings[25];
        TextView textView28 = (TextView) bindings[29];
        TextView textView311 = (TextView) bindings[31];
        TextView textView33 = (TextView) bindings[15];
        // Clears the tag on each bound view and on the root before setRootTag ties the root to
        // this binding.
        this.adLayout.setTag(null);
        this.carImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.adHeadline.setTag(null);
        this.carModelText.setTag(null);
        this.adDescription.setTag(null);
        this.passengersText.setTag(null);
        this.bagsText.setTag(null);
        this.adPrice.setTag(null);
        this.totalPriceText.setTag(null);
        this.adSite.setTag(null);
        this.adBookingButton.setTag(null);
        setRootTag(root);
        // Bit 0x8 matches every mask in executeBindings, so the first pass refreshes all three
        // view groups from whatever variables are set by then.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 6, 2 and 8 select title, ads and car model. Each branch casts the value, so a wrong
        // type throws ClassCastException, then sets its bit, notifies listeners and requests a
        // rebind. Any other id returns false.
        if (6 == variableId) {
            this.mTitle = (String) variable;
            synchronized (this) {
                // Bit 0x1 feeds only the image-load check, mask 0x9, in executeBindings.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.mAds = (AdsData) variable;
            synchronized (this) {
                // Bit 0x2 feeds the ad views through mask 0xa. For example, setting only ads
                // leaves 0x2; since 0x2 & 0x9 and 0x2 & 0xc are both 0, the image and the car
                // texts are not rewritten.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (8 == variableId) {
            this.mCarModel = (CarModel) variable;
            synchronized (this) {
                // Bit 0x4 feeds the car model views through mask 0xc.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a variable set during this pass
            // marks a new bit that a later pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields into locals once keeps all views in this pass consistent, even if a
        // setter replaces a field meanwhile.
        String titleGet = mTitle;
        AdsData ads = mAds;
        CarModel carModel = mCarModel;
        // These defaults stand when a group's bit is clear. They never reach a view, because the
        // write blocks below test the same masks.
        int adsVisibility = 0;
        String carPassengers = null;
        String adsSite = null;
        String adsDescription = null;
        String adsLocalizedPrice = null;
        String adsBookingButtonText = null;
        String adsHeadline = null;

        long dirtyFlagsAnds0xaL = dirtyFlags & 0xaL;
        if (dirtyFlagsAnds0xaL != 0) {
                CPCModel adsCpcEstimate = null;
                // A null ads leaves every ad string null, and the visibility below hides the
                // block.
                if (ads != null) {
                    adsSite = ads.getSite();
                    adsDescription = ads.getDescription();
                    adsCpcEstimate = ads.getCpcEstimate();
                    adsBookingButtonText = ads.getBookingButtonText();
                    adsHeadline = ads.getHeadline();
                }
                if ((dirtyFlagsAnds0xaL) != 0) {
                    // Records in the local copy of the flags whether ads is null (0x20) or present
                    // (0x10); mDirtyFlags itself is not changed.
                    if (((ads) == (null))) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // The price comes from the CPC estimate, so it is null when either ads or its
                // estimate is null.
                adsLocalizedPrice = (adsCpcEstimate != null) ? adsCpcEstimate.getLocalizedPrice() : null;
                // the ad block is hidden when there is no ad
                adsVisibility = (((((ads) == (null)) ? (false) : (true)) )) ? View.VISIBLE : View.GONE;
        }
        String carModelGetDisplayTotalPrice = null;
        String carBags = null;

        long dirtyFlagsAnds0xcL = dirtyFlags & 0xcL;
        if (dirtyFlagsAnds0xcL != 0) {
                CarMainModel carModelCar = null;

                // The total price needs only carModel to be non-null, while bags and passengers
                // need both carModel and its car to be non-null.
                carModelGetDisplayTotalPrice = (carModel != null) ? carModel.getDisplayTotalPrice() : null;

                if (carModel != null) {
                    carModelCar = carModel.getCar();
                }

                if (carModelCar != null) {
                    carBags = carModelCar.getBags();
                    carPassengers = carModelCar.getPassengers();
                }
            }
        if ((dirtyFlagsAnds0xaL) != 0) {
            this.adLayout.setVisibility(adsVisibility);
            TextViewBindingAdapter.setText(this.adHeadline, adsHeadline);
            TextViewBindingAdapter.setText(this.adDescription, adsDescription);
            TextViewBindingAdapter.setText(this.adPrice, adsLocalizedPrice);
            TextViewBindingAdapter.setText(this.adSite, adsSite);
            TextViewBindingAdapter.setText(this.adBookingButton, adsBookingButtonText);
        }
        // Mask 0x9 reloads the image when the title changes or on a full refresh. The title
        // string, not the ad or the car, is what goes to loadImage.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.loadImage(this.carImage, titleGet);
        }
        if ((dirtyFlagsAnds0xcL) != 0) {
            // Receives the whole CarModel, null included.
            BindingAdapters.bindCarModel(this.carModelText, carModel);
            TextViewBindingAdapter.setText(this.passengersText, carPassengers);
            TextViewBindingAdapter.setText(this.bagsText, carBags);
            TextViewBindingAdapter.setText(this.totalPriceText, carModelGetDisplayTotalPrice);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
