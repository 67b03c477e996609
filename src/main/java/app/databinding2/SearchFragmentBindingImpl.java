/*
 * Keeps the search screen in sync with a SearchViewModel and turns taps into view-model actions.
 * Four view-model observables (drop-off type flag, drop-off location, date range text and pickup
 * location) are registered as local fields 0 to 3; a change ORs its bit into mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears the flags and derives extra bits from
 * current values. It then updates only the views whose inputs changed: the pickup and drop-off
 * labels, the date text, the drop-off visibility and the two option backgrounds. Taps on five
 * views reach handleClick, which does nothing until setViewModel has stored a view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import callback.ClickListener;
import app.preferences.SharedPrefsStore;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.LocationListModel;
import com.zennoto.rentalcars.dataprovider.event_bus.MessageEvent;
import com.zennoto.rentalcars.ui.search.SearchViewModel;

public final class SearchFragmentBindingImpl extends SearchFragmentBinding implements ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Registered ids fill slots 8 to 22 of the 23-slot array from mapBindings, so the constructor
     * can take tabLayout (12) as the radio group and tvWish (9) as timeText.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.tvWish, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.NestedScrollView, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.same_drop_off, 13);
        sViewsWithIds.put(R.id.different_drop_off, 14);
        sViewsWithIds.put(R.id.scrollView2, 15);
        sViewsWithIds.put(R.id.textView20, 16);
        sViewsWithIds.put(R.id.imageView17, 17);
        sViewsWithIds.put(R.id.imageView18, 18);
        sViewsWithIds.put(R.id.imageView19, 19);
        sViewsWithIds.put(R.id.imageView20, 20);
        sViewsWithIds.put(R.id.imageView21, 21);
        sViewsWithIds.put(R.id.imageView22, 22);
    }

    /**
     * The views in slots 1 and 2, whose backgrounds turn orange for the same drop-off choice (flag
     * 0) and the different drop-off choice (flag 1).
     */
    public final View mboundView1;

    public final View mboundView2;

    /**
     * Each listener is built with a source id from 1 to 5 that matches a case in handleClick; the
     * listeners are attached in executeBindings.
     */
    public final ClickListener mCallback1;

    public final ClickListener mCallback2;

    public final ClickListener mCallback3;

    public final ClickListener mCallback4;

    public final ClickListener mCallback5;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes of observed fields 0 to 3, 0x10 a new view model and
     * 0x20 a full invalidation; executeBindings adds higher derived bits to its local copy only,
     * and the starting value -1 has every bit set.
     */
    public long mDirtyFlags = -1;

    public SearchFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private SearchFragmentBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[5],
                (MotionLayout) bindings[0],
                (RadioGroup) bindings[12],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[9]);
        this.image.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.motionLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickListener(1, 0, this);
        this.mCallback5 = new ClickListener(5, 0, this);
        this.mCallback4 = new ClickListener(4, 0, this);
        this.mCallback2 = new ClickListener(2, 0, this);
        this.mCallback3 = new ClickListener(3, 0, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, but every field mask in executeBindings (0x31, 0x32, 0x34, 0x38)
            // includes it, so a full rebind refreshes every view and also reattaches the click
            // listeners.
            mDirtyFlags = 32;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the view model; any other id is refused with false.
        if (8 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of every field mask, so a new view model recomputes every label, colour
            // and visibility.
            mDirtyFlags |= 16;
        }
        // Notifies listeners of this binding under the same id 8 that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration slots used in executeBindings: 0 is the drop-off type
        // flag, 1 the drop-off location, 2 the date range text and 3 the pickup location.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDropoffTypeFlag((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelDropoffLocation((MutableLiveData<LocationListModel>) object, fieldId);
            case 2:
                return onChangeViewModelDateRangeText((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelPickupLocation((MutableLiveData<LocationListModel>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDropoffTypeFlag(ObservableField<Integer> ViewModelDropoffTypeFlag, int fieldId) {
        // fieldId 0 means the whole observable changed; notifications for other property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelDropoffLocation(MutableLiveData<LocationListModel> ViewModelDropoffLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelDateRangeText(LiveData<String> ViewModelDateRangeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPickupLocation(MutableLiveData<LocationListModel> ViewModelPickupLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags under the lock; changes that arrive mid-pass set new bits
        // and trigger another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = this.viewModel;
        // Starts true and flips to false only when a pickup apicode is found.
        boolean pickupApicodeNull = true;
        int dropoffViewsVisibility;
        int sameDropOffBackground;
        int differentDropOffBackground;
        LiveData<LocationListModel> dropoffLocation;
        LocationListModel dropoffLocationValue;
        boolean dropoffLocationValueNull;
        String dateRangeTextValue;
        LiveData<LocationListModel> pickupLocation;
        LocationListModel pickupLocationValue;
        boolean pickupLocationValueNull;
        // 0x3f covers the six input bits; when none of them is set no later branch fires, because
        // derived bits are added only inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {
            long dropoffTypeFlagDirty = dirtyFlags & 0x31L;
            if (dropoffTypeFlagDirty != 0) {
                // Points slot 0 at the current view model's flag, or at null when there is no view
                // model.
                ObservableField<Integer> dropoffTypeFlag = viewModel != null ? viewModel.getDropoffTypeFlag() : null;
                updateRegistration(0, dropoffTypeFlag);
                // A missing flag or value unboxes to 0 and counts as the same drop-off choice;
                // flag 1 gives differentDropOff, 0 gives sameDropOff, and any other value, such as
                // 2, gives neither.
                int dropoffType = safeUnbox(dropoffTypeFlag != null ? dropoffTypeFlag.get() : null);
                boolean differentDropOff = dropoffType == 1;
                boolean sameDropOff = dropoffType == 0;
                if (dropoffTypeFlagDirty != 0) {
                    dirtyFlags |= differentDropOff ? 0x88000L : 0x44000L;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= sameDropOff ? 0x800L : 0x400L;
                }
                // Flag 1 shows the image and priceText and paints the second option orange;
                // otherwise both views are GONE and only flag 0 paints the first option orange, so
                // a value such as 2 leaves both options transparent.
                dropoffViewsVisibility = differentDropOff ? View.VISIBLE : View.GONE;
                differentDropOffBackground = differentDropOff
                        ? getColorFromResource(this.mboundView2, R.color.orange_new)
                        : getColorFromResource(this.mboundView2, android.R.color.transparent);
                sameDropOffBackground = sameDropOff
                        ? getColorFromResource(this.mboundView1, R.color.orange_new)
                        : getColorFromResource(this.mboundView1, android.R.color.transparent);
            } else {
                // These zeros are never applied, because the views they feed are written only
                // under the same 0x31 mask.
                dropoffViewsVisibility = 0;
                sameDropOffBackground = 0;
                differentDropOffBackground = 0;
            }
            // 0x32 means the drop-off location changed, a new view model arrived or a full rebind
            // was requested.
            long dropoffLocationDirty = dirtyFlags & 0x32L;
            if (dropoffLocationDirty != 0) {
                // Registering it as slot 1 makes later changes to this LiveData arrive as local
                // field 1.
                dropoffLocation = viewModel != null ? viewModel.getDropoffLocation() : null;
                updateLiveDataRegistration(1, dropoffLocation);
                dropoffLocationValue = dropoffLocation != null ? dropoffLocation.getValue() : null;
                dropoffLocationValueNull = dropoffLocationValue == null;
                if (dropoffLocationDirty != 0) {
                    // 0x20000 marks an empty drop-off location and 0x10000 a present one, whose
                    // apicode is examined below.
                    dirtyFlags |= dropoffLocationValueNull ? 0x20000L : 0x10000L;
                }
            } else {
                dropoffLocation = null;
                dropoffLocationValue = null;
                dropoffLocationValueNull = false;
            }
            // 0x34 likewise gates the date range text shown in subtitleText.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> dateRangeText = viewModel != null ? viewModel.getDateRangeText() : null;
                updateLiveDataRegistration(2, dateRangeText);
                dateRangeTextValue = dateRangeText != null ? dateRangeText.getValue() : null;
            } else {
                dateRangeTextValue = null;
            }
            long pickupLocationDirty = dirtyFlags & 0x38L;
            if (pickupLocationDirty != 0) {
                pickupLocation = viewModel != null ? viewModel.getPickupLocation() : null;
                updateLiveDataRegistration(3, pickupLocation);
                pickupLocationValue = pickupLocation != null ? pickupLocation.getValue() : null;
                pickupLocationValueNull = pickupLocationValue == null;
                if (pickupLocationDirty != 0) {
                    // 0x200 marks a missing pickup location and 0x100 a present one.
                    dirtyFlags |= pickupLocationValueNull ? 0x200L : 0x100L;
                }
            } else {
                pickupLocation = null;
                pickupLocationValue = null;
                pickupLocationValueNull = false;
            }
        } else {
            dateRangeTextValue = null;
            pickupLocation = null;
            pickupLocationValue = null;
            dropoffLocation = null;
            dropoffLocationValue = null;
            dropoffViewsVisibility = 0;
            sameDropOffBackground = 0;
            differentDropOffBackground = 0;
            pickupLocationValueNull = false;
            dropoffLocationValueNull = false;
        }
        String dropoffApicode;
        boolean dropoffApicodeNull;
        String pickupApicode;
        // Second stage: for locations that are present, read their apicode and record 0x1000 or
        // 0x2000 (drop-off with or without a code) and 0x40 or 0x80 (pickup with or without a
        // code).
        if ((dirtyFlags & 0x10100L) != 0) {
            long dropoffValueDirty = dirtyFlags & 0x10000L;
            if (dropoffValueDirty != 0) {
                if (viewModel != null) {
                    dropoffLocation = viewModel.getDropoffLocation();
                }
                updateLiveDataRegistration(1, dropoffLocation);
                if (dropoffLocation != null) {
                    dropoffLocationValue = dropoffLocation.getValue();
                }
                // A present location with a null apicode sets 0x2000, which leaves dropoffName as
                // the bare name.
                dropoffApicode = dropoffLocationValue != null ? dropoffLocationValue.getApicode() : null;
                dropoffApicodeNull = dropoffApicode == null;
                if (dropoffValueDirty != 0) {
                    dirtyFlags |= dropoffApicodeNull ? 0x2000L : 0x1000L;
                }
            } else {
                dropoffApicode = null;
                dropoffApicodeNull = false;
            }
            long pickupValueDirty = dirtyFlags & 0x100L;
            if (pickupValueDirty != 0) {
                if (viewModel != null) {
                    pickupLocation = viewModel.getPickupLocation();
                }
                updateLiveDataRegistration(3, pickupLocation);
                if (pickupLocation != null) {
                    pickupLocationValue = pickupLocation.getValue();
                }
                pickupApicode = pickupLocationValue != null ? pickupLocationValue.getApicode() : null;
                if (pickupApicode != null) {
                    pickupApicodeNull = false;
                }
                if (pickupValueDirty != 0) {
                    dirtyFlags |= pickupApicodeNull ? 0x80L : 0x40L;
                }
            } else {
                pickupApicode = null;
                pickupApicodeNull = false;
            }
        } else {
            pickupApicode = null;
            dropoffApicode = null;
            pickupApicodeNull = false;
            dropoffApicodeNull = false;
        }
        String pickupName;
        String pickupText;
        // With an apicode the label becomes the name plus the code in brackets, so name Central
        // and code CEN give Central (CEN); without a code pickupText stays null here and is filled
        // from pickupName below.
        if ((dirtyFlags & 0xc0L) != 0) {
            pickupName = pickupLocationValue != null ? pickupLocationValue.getName() : null;
            pickupText = (dirtyFlags & 0x40L) != 0 ? pickupName + " (" + pickupApicode + ")" : null;
        } else {
            pickupText = null;
            pickupName = null;
        }
        String dropoffName;
        String dropoffNameWithApicode;
        // The same rule applies to drop-off, and dropoffName keeps the plain name for the case
        // without a code.
        if ((dirtyFlags & 0x3000L) != 0) {
            dropoffName = dropoffLocationValue != null ? dropoffLocationValue.getName() : null;
            dropoffNameWithApicode = (dirtyFlags & 0x1000L) != 0 ? dropoffName + " (" + dropoffApicode + ")" : null;
        } else {
            dropoffName = null;
            dropoffNameWithApicode = null;
        }
        // without an apicode only the name is shown
        if ((dirtyFlags & 0x100L) != 0) {
            if (pickupApicodeNull) {
                pickupText = pickupName;
            }
        } else {
            // Clearing the text here when no pickup value is present lets the next step turn it
            // into an empty string.
            pickupText = null;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (!dropoffApicodeNull) {
                dropoffName = dropoffNameWithApicode;
            }
        } else {
            dropoffName = null;
        }
        // Trace for a null pickup value: 0x200 is set and 0x100 is not, so pickupText is null
        // above and becomes an empty string here; if no bit of 0x38 is set, the title is left
        // untouched.
        long pickupTextDirty = 0x38L & dirtyFlags;
        if (pickupTextDirty != 0) {
            if (pickupLocationValueNull) {
                pickupText = "";
            }
        } else {
            pickupText = null;
        }
        long dropoffTextDirty = 0x32L & dirtyFlags;
        // An empty drop-off location shows an empty string; otherwise the label is dropoffName,
        // which by now holds either the name with its code or the bare name.
        String dropoffText = dropoffTextDirty != 0 ? (dropoffLocationValueNull ? "" : dropoffName) : null;
        // Listeners are attached only on a full rebind (0x20), such as the one the constructor
        // schedules; they never depend on view-model data.
        if ((dirtyFlags & 0x20L) != 0) {
            this.image.setOnClickListener(mCallback3);
            this.priceText.setOnClickListener(mCallback2);
            this.subtitleText.setOnClickListener(mCallback4);
            this.detailText.setOnClickListener(mCallback5);
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The image and priceText share the drop-off visibility, so the drop-off text is
            // hidden unless the flag is 1.
            this.image.setVisibility(dropoffViewsVisibility);
            // Converters.convertColorToDrawable wraps the resolved colour int into a drawable for
            // the background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(sameDropOffBackground));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(differentDropOffBackground));
            this.priceText.setVisibility(dropoffViewsVisibility);
        }
        if (dropoffTextDirty != 0) {
            TextViewBindingAdapter.setText(this.priceText, dropoffText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, dateRangeTextValue);
        }
        if (pickupTextDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, pickupText);
        }
    }

    @Override
    public final void handleClick(int sourceId) {
        // Maps source id to action: 1 title gives pending action 2, 2 price gives 3, 3 image swaps the
        // locations, 4 subtitle gives 4, and 5 detail gives 1. Taps before a view model is set do
        // nothing.
        switch (sourceId) {
            case 1: {
                // Each case reads viewModel once into a local, so a concurrent setViewModel cannot
                // make the null check and the call see different objects.
                SearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getDateLocationDialogSource().setValue(2);
                }
                break;
            }
            case 2: {
                SearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getDateLocationDialogSource().setValue(3);
                }
                break;
            }
            case 3: {
                SearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // swap the stored pickup and drop-off locations
                    SharedPrefsStore store = (SharedPrefsStore) viewModel.getPreferences();
                    LocationListModel pickup = store.getPickUpLoc();
                    // The pickup location is held in a local before it is overwritten, so both
                    // saves use the old values.
                    store.savePickUpLoc(store.getDropOffLoc());
                    store.saveDropOffLoc(pickup);
                    // Called only after both saves, so anything it reads from the store already
                    // reflects the swap.
                    viewModel.refreshLocations();
                    Integer tabPosition = viewModel.getDropoffTypeFlag().get();
                    // A null tab flag is sent to the event bus as position 0, the same-drop-off
                    // value.
                    MessageEvent.TabPos pos = new MessageEvent.TabPos(tabPosition == null
                            ? Integer.valueOf(0) : tabPosition);
                    viewModel.getEventBus().postEvent(pos);
                }
                break;
            }
            case 4: {
                SearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getDateLocationDialogSource().setValue(4);
                }
                break;
            }
            case 5: {
                SearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getDateLocationDialogSource().setValue(1);
                }
                break;
            }
        }
    }
}
