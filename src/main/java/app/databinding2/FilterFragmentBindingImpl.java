/*
 * Binds a filter screen's views to a FilterViewModel, pushing its LiveData values into count and
 * price labels, plus/minus icon states and section visibility, and sending taps on twelve views
 * back into the view model. setViewModel and onFieldChange only set bits in the shared mDirtyFlags
 * field and request a rebind. executeBindings later takes and clears those bits under the same
 * lock and writes only the views whose bits are set. Bits 0x1 to 0x400 each stand for one LiveData
 * slot, 0x800 for a new view model and 0x1000 for a full rebind; every bound value is recomputed
 * when either of the last two is set, while click listeners are attached only on the full rebind.
 * Taps go through handleClick, which reads mViewModel at tap time, so listeners attached once keep
 * acting on whichever view model is current.
 */
package app.databinding2;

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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.CountClassModel;
import com.zennoto.rentalcars.dataprovider.FilterModel2;
import com.zennoto.rentalcars.ui.filter.FilterViewModel;
import com.google.android.material.button.MaterialButton;

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

import callback.ClickHandler;
import callback.ClickListener;
import java.util.Collections;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

/**
 * Implements ClickHandler so this binding can be the handler passed to each ClickListener built in
 * the constructor; handleClick decodes the index each listener was built with.
 */
public final class FilterFragmentBindingImpl extends FilterActivityBinding implements ClickHandler {

    /**
     * Maps layout view ids to slots 20 through 37 of the bindings array for views that are found
     * by id rather than by a binding tag; the constructor reads slots 32, 33, 34 and 37 from the
     * filled array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 20);
        sViewsWithIds.put(R.id.catname, 21);
        sViewsWithIds.put(R.id.cvRecycler, 22);
        sViewsWithIds.put(R.id.itemsep, 23);
        sViewsWithIds.put(R.id.textView37, 24);
        sViewsWithIds.put(R.id.cvcapacity, 25);
        sViewsWithIds.put(R.id.textView63, 26);
        sViewsWithIds.put(R.id.textView75, 27);
        sViewsWithIds.put(R.id.textView76, 28);
        sViewsWithIds.put(R.id.textView78, 29);
        sViewsWithIds.put(R.id.cvprice, 30);
        sViewsWithIds.put(R.id.textView84, 31);
        sViewsWithIds.put(R.id.rangeSeekBar, 32);
        sViewsWithIds.put(R.id.textView86, 33);
        sViewsWithIds.put(R.id.textView87, 34);
        sViewsWithIds.put(R.id.cvPolicy, 35);
        sViewsWithIds.put(R.id.cvRecyclerView, 36);
        sViewsWithIds.put(R.id.menurecycler, 37);
    }
    // listeners
    public final ClickListener mCallback7;
    /**
     * Twelve click listeners, created once in the constructor with indices 1 to 12; handleClick
     * switches on those same numbers, so an index changed here must change in the matching case
     * there.
     */
    public final ClickListener mCallback10;
    public final ClickListener mCallback8;
    public final ClickListener mCallback12;
    public final ClickListener mCallback11;
    public final ClickListener mCallback5;
    public final ClickListener mCallback6;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public final ClickListener mCallback1;
    public final ClickListener mCallback9;
    public final ClickListener mCallback2;

    public FilterFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Requests a 38-slot array, indices 0 to 37: the root layout at 0, tagged views at 1 to 19
        // and the id-mapped views at 20 to 37. It then hands that array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }
    private FilterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views to the superclass by slot; each cast must match the view type in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, root
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[37]
            , (RangeSeekBar) bindings[32]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[18]
            , (MaterialButton) bindings[19]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[16]
            );
        // Clears the tags that were used to locate these views, so only the root, through
        // setRootTag below, carries a reference back to this binding.
        this.addPassengerButton.setTag(null);
        this.addBagButton.setTag(null);
        this.removePassengerButton.setTag(null);
        this.removeBagButton.setTag(null);
        this.selectionOneView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryOptionsView.setTag(null);
        this.secondaryOptionsView.setTag(null);
        this.selectionThreeView.setTag(null);
        this.selectionFourView.setTag(null);
        this.primaryOptionsHeader.setTag(null);
        this.moreLabelView.setTag(null);
        this.primarySelectionView.setTag(null);
        this.selectionSixView.setTag(null);
        this.selectionSevenView.setTag(null);
        this.selectionEightView.setTag(null);
        this.passengerCountText.setTag(null);
        this.bagCountText.setTag(null);
        this.priceText.setTag(null);
        this.secondaryOptionsHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListener(7, 0, this);
        // The listeners are assigned before invalidateAll requests the first bind, so the pass
        // that sees the 0x1000 bit has non-null listeners to attach.
        mCallback10 = new ClickListener(10, 0, this);
        mCallback8 = new ClickListener(8, 0, this);
        mCallback12 = new ClickListener(12, 0, this);
        mCallback11 = new ClickListener(11, 0, this);
        mCallback5 = new ClickListener(5, 0, this);
        mCallback6 = new ClickListener(6, 0, this);
        mCallback3 = new ClickListener(3, 0, this);
        mCallback4 = new ClickListener(4, 0, this);
        mCallback1 = new ClickListener(1, 0, this);
        mCallback9 = new ClickListener(9, 0, this);
        mCallback2 = new ClickListener(2, 0, this);
        // Replaces the all-ones initial value of mDirtyFlags with just the full-rebind bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 4096 is 0x1000. Every mask tested in executeBindings includes it, so this refreshes
            // all values and reattaches all listeners.
            mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or a full rebind,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the view model. Any other id is left alone and reported back as false,
        // telling the caller this layout has no such variable.
        if (8 == variableId) {
            setViewModel((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(FilterViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every value mask, so all eleven LiveData fields are re-read and
            // re-registered for the new object. Listeners are guarded by 0x1000 alone and are not
            // reattached.
            mDirtyFlags |= 0x800L;
        }
        // Notifies property 8, the same id that setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passes to
        // updateLiveDataRegistration, 0 to 10. Slot n sets bit 1 shifted left by n; for example,
        // slot 7, averagePriceText, sets 0x80. An unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassengerCount((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBagsAtEnd((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPassengersAtEnd((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBagsAtStart((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHasPrimarySelection((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBagCount((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelHasPrimaryOptions((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelAveragePriceText((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelHasSecondaryOptions((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelPassengersAtStart((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelMoreLabel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassengerCount(MutableLiveData<Integer> ViewModelPassengerCount, int fieldId) {
        // Only fieldId 0 marks bit 0x1, which drives passengerCountText. Any other id returns
        // false and causes no rebind, and each handler below follows the same rule with its own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the icon on addBagButton.
     */
    private boolean onChangeViewModelBagsAtEnd(MutableLiveData<Boolean> ViewModelBagsAtEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the icon on addPassengerButton.
     */
    private boolean onChangeViewModelPassengersAtEnd(MutableLiveData<Boolean> ViewModelPassengersAtEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the icon on removeBagButton.
     */
    private boolean onChangeViewModelBagsAtStart(MutableLiveData<Boolean> ViewModelBagsAtStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of primarySelectionView.
     */
    private boolean onChangeViewModelHasPrimarySelection(MutableLiveData<Boolean> ViewModelHasPrimarySelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives bagCountText.
     */
    private boolean onChangeViewModelBagCount(MutableLiveData<Integer> ViewModelBagCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the visibility of primaryOptionsView, primaryOptionsHeader and moreLabelView
     * together.
     */
    private boolean onChangeViewModelHasPrimaryOptions(MutableLiveData<Boolean> ViewModelHasPrimaryOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives priceText.
     */
    private boolean onChangeViewModelAveragePriceText(MutableLiveData<String> ViewModelAveragePriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the visibility of secondaryOptionsView and secondaryOptionsHeader.
     */
    private boolean onChangeViewModelHasSecondaryOptions(MutableLiveData<Boolean> ViewModelHasSecondaryOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the icon on removePassengerButton.
     */
    private boolean onChangeViewModelPassengersAtStart(MutableLiveData<Boolean> ViewModelPassengersAtStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the text of moreLabelView.
     */
    private boolean onChangeViewModelMoreLabel(MutableLiveData<String> ViewModelMoreLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives while views
            // are being written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPassengerCountToString = null;
        MutableLiveData<Integer> viewModelPassengerCount = null;
        MutableLiveData<Boolean> viewModelBagsAtEnd = null;
        MutableLiveData<Boolean> viewModelPassengersAtEnd = null;
        MutableLiveData<Boolean> viewModelBagsAtStart = null;
        MutableLiveData<Boolean> viewModelHasPrimarySelection = null;
        MutableLiveData<Integer> viewModelBagCount = null;
        MutableLiveData<Boolean> viewModelHasPrimaryOptions = null;
        String viewModelBagCountToString = null;
        Drawable viewModelBagsAtStartDrawable = null;
        Drawable viewModelPassengersAtEndDrawable = null;
        MutableLiveData<String> viewModelAveragePriceText = null;
        String viewModelAveragePriceTextGetValue = null;
        MutableLiveData<Boolean> viewModelHasSecondaryOptions = null;
        Drawable viewModelPassengersAtStartDrawable = null;
        MutableLiveData<Boolean> viewModelPassengersAtStart = null;
        MutableLiveData<String> viewModelMoreLabel = null;
        String viewModelMoreLabelGetValue = null;
        Drawable viewModelBagsAtEndDrawable = null;
        int viewModelHasPrimarySelectionVisibility = 0;
        int viewModelHasPrimaryOptionsVisibility = 0;
        int viewModelHasSecondaryOptionsVisibility = 0;
        // A null view model is allowed. Every LiveData read then yields null, so texts are set to
        // null, booleans unbox to false, sections become GONE, icons show their active forms, and
        // every slot is registered against null.
        FilterViewModel viewModel = mViewModel;

        // 0x1fff spans bits 0x1 through 0x1000. When none of them is set, all value reads are
        // skipped and no view is written.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is slot 0's bit 0x1 plus 0x800 for a new view model plus 0x1000 for a full
            // rebind. Each block below has the same form with its own slot bit; for example,
            // 0x1a00 is 0x200 (passengersAtStart) plus 0x1800.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passengerCount
                        viewModelPassengerCount = viewModel.passengerCount;
                    }
                    // Re-registers slot 0 on whatever LiveData the field now holds. After a view
                    // model swap, the old object's changes no longer reach onFieldChange and the
                    // new one's do.
                    updateLiveDataRegistration(0, viewModelPassengerCount);


                    if (viewModelPassengerCount != null) {
                        // read viewModel.passengerCount.getValue()
                        Integer viewModelPassengerCountGetValue = viewModelPassengerCount.getValue();
                        // A LiveData with no value yet leaves the string null, so
                        // passengerCountText receives null rather than a formatted number.
                        if (viewModelPassengerCountGetValue != null) {
                            viewModelPassengerCountToString = viewModelPassengerCountGetValue.toString();
                        }
                    }
            }
            // bagsAtEnd true swaps the add-bag image to add_grey. Only the image changes: the
            // button keeps its listener, so a tap still reaches handleClick case 8.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bagsAtEnd
                        viewModelBagsAtEnd = viewModel.bagsAtEnd;
                    }
                    updateLiveDataRegistration(1, viewModelBagsAtEnd);


                    // safeUnbox turns a missing LiveData or an unset value into false, so a null
                    // view model shows the active add_icon.
                    boolean viewModelBagsAtEndViewModelBagsAtEndGetValue = ViewDataBinding.safeUnbox(viewModelBagsAtEnd != null ? viewModelBagsAtEnd.getValue() : null);
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelBagsAtEndViewModelBagsAtEndGetValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.bagsAtEnd.getValue() ? @drawable/add_grey : @drawable/add_icon
                    viewModelBagsAtEndDrawable = AppCompatResources.getDrawable(this.addBagButton.getContext(), viewModelBagsAtEndViewModelBagsAtEndGetValue ? R.drawable.add_grey : R.drawable.add_icon);
            }
            // passengersAtEnd true greys the add-passenger image. A tap at the last allowed value
            // still runs handleClick case 6, where stepping past the end throws and is caught.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passengersAtEnd
                        viewModelPassengersAtEnd = viewModel.passengersAtEnd;
                    }
                    updateLiveDataRegistration(2, viewModelPassengersAtEnd);


                    boolean viewModelPassengersAtEndViewModelPassengersAtEndGetValue = ViewDataBinding.safeUnbox(viewModelPassengersAtEnd != null ? viewModelPassengersAtEnd.getValue() : null);
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewModelPassengersAtEndViewModelPassengersAtEndGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.passengersAtEnd.getValue() ? @drawable/add_grey : @drawable/add_icon
                    viewModelPassengersAtEndDrawable = AppCompatResources.getDrawable(this.addPassengerButton.getContext(), viewModelPassengersAtEndViewModelPassengersAtEndGetValue ? R.drawable.add_grey : R.drawable.add_icon);
            }
            // bagsAtStart true shows sub_grey on the remove-bag button. The listener stays
            // attached, and handleClick case 9 copes with a step below the first value on its own.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bagsAtStart
                        viewModelBagsAtStart = viewModel.bagsAtStart;
                    }
                    updateLiveDataRegistration(3, viewModelBagsAtStart);


                    boolean viewModelBagsAtStartViewModelBagsAtStartGetValue = ViewDataBinding.safeUnbox(viewModelBagsAtStart != null ? viewModelBagsAtStart.getValue() : null);
                if((dirtyFlags & 0x1808L) != 0) {
                    if(viewModelBagsAtStartViewModelBagsAtStartGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.bagsAtStart.getValue() ? @drawable/sub_grey : @drawable/sub_icon
                    viewModelBagsAtStartDrawable = AppCompatResources.getDrawable(this.removeBagButton.getContext(), viewModelBagsAtStartViewModelBagsAtStartGetValue ? R.drawable.sub_grey : R.drawable.sub_icon);
            }
            // hasPrimarySelection chooses VISIBLE or GONE for primarySelectionView only. GONE also
            // removes the view from layout rather than just hiding it.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPrimarySelection
                        viewModelHasPrimarySelection = viewModel.hasPrimarySelection;
                    }
                    updateLiveDataRegistration(4, viewModelHasPrimarySelection);


                    boolean viewModelHasPrimarySelectionViewModelHasPrimarySelectionGetValue = ViewDataBinding.safeUnbox(viewModelHasPrimarySelection != null ? viewModelHasPrimarySelection.getValue() : null);
                if((dirtyFlags & 0x1810L) != 0) {
                    if(viewModelHasPrimarySelectionViewModelHasPrimarySelectionGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewModel.hasPrimarySelection ? View.VISIBLE : View.GONE
                    viewModelHasPrimarySelectionVisibility = viewModelHasPrimarySelectionViewModelHasPrimarySelectionGetValue ? View.VISIBLE : View.GONE;
            }
            // Converts the bag count the same way as the passenger count: a null LiveData or a
            // null value leaves the text null.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bagCount
                        viewModelBagCount = viewModel.bagCount;
                    }
                    updateLiveDataRegistration(5, viewModelBagCount);


                    if (viewModelBagCount != null) {
                        // read viewModel.bagCount.getValue()
                        Integer viewModelBagCountGetValue = viewModelBagCount.getValue();
                        if (viewModelBagCountGetValue != null) {
                            viewModelBagCountToString = viewModelBagCountGetValue.toString();
                        }
                    }
            }
            // One visibility value, computed here, is applied to three views: primaryOptionsView,
            // its header and moreLabelView.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPrimaryOptions
                        viewModelHasPrimaryOptions = viewModel.hasPrimaryOptions;
                    }
                    updateLiveDataRegistration(6, viewModelHasPrimaryOptions);


                    boolean viewModelHasPrimaryOptionsViewModelHasPrimaryOptionsGetValue = ViewDataBinding.safeUnbox(viewModelHasPrimaryOptions != null ? viewModelHasPrimaryOptions.getValue() : null);
                if((dirtyFlags & 0x1840L) != 0) {
                    if(viewModelHasPrimaryOptionsViewModelHasPrimaryOptionsGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.hasPrimaryOptions ? View.VISIBLE : View.GONE
                    viewModelHasPrimaryOptionsVisibility = viewModelHasPrimaryOptionsViewModelHasPrimaryOptionsGetValue ? View.VISIBLE : View.GONE;
            }
            // The price string is used as is, with no formatting here; a null value clears
            // priceText.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.averagePriceText
                        viewModelAveragePriceText = viewModel.averagePriceText;
                    }
                    updateLiveDataRegistration(7, viewModelAveragePriceText);


                    if (viewModelAveragePriceText != null) {
                        // read viewModel.averagePriceText.getValue()
                        viewModelAveragePriceTextGetValue = viewModelAveragePriceText.getValue();
                    }
            }
            // One visibility value is shared by secondaryOptionsView and secondaryOptionsHeader.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSecondaryOptions
                        viewModelHasSecondaryOptions = viewModel.hasSecondaryOptions;
                    }
                    updateLiveDataRegistration(8, viewModelHasSecondaryOptions);


                    boolean viewModelHasSecondaryOptionsViewModelHasSecondaryOptionsGetValue = ViewDataBinding.safeUnbox(viewModelHasSecondaryOptions != null ? viewModelHasSecondaryOptions.getValue() : null);
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelHasSecondaryOptionsViewModelHasSecondaryOptionsGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.hasSecondaryOptions ? View.VISIBLE : View.GONE
                    viewModelHasSecondaryOptionsVisibility = viewModelHasSecondaryOptionsViewModelHasSecondaryOptionsGetValue ? View.VISIBLE : View.GONE;
            }
            // passengersAtStart true shows sub_grey on removePassengerButton. The listener stays,
            // so handleClick case 7 still runs on a tap.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passengersAtStart
                        viewModelPassengersAtStart = viewModel.passengersAtStart;
                    }
                    updateLiveDataRegistration(9, viewModelPassengersAtStart);


                    boolean viewModelPassengersAtStartViewModelPassengersAtStartGetValue = ViewDataBinding.safeUnbox(viewModelPassengersAtStart != null ? viewModelPassengersAtStart.getValue() : null);
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelPassengersAtStartViewModelPassengersAtStartGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.passengersAtStart.getValue() ? @drawable/sub_grey : @drawable/sub_icon
                    viewModelPassengersAtStartDrawable = AppCompatResources.getDrawable(this.removePassengerButton.getContext(), viewModelPassengersAtStartViewModelPassengersAtStartGetValue ? R.drawable.sub_grey : R.drawable.sub_icon);
            }
            // The moreLabel text is tracked apart from moreLabelView's visibility (bit 0x40). The
            // text is therefore updated even while the view is GONE.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moreLabel
                        viewModelMoreLabel = viewModel.moreLabel;
                    }
                    updateLiveDataRegistration(10, viewModelMoreLabel);


                    if (viewModelMoreLabel != null) {
                        // read viewModel.moreLabel.getValue()
                        viewModelMoreLabelGetValue = viewModelMoreLabel.getValue();
                    }
            }

        }
        // Listeners are attached only on a full rebind, not on a view model swap, because
        // handleClick looks up mViewModel at each tap. Indices 6 and 7 add and remove passengers,
        // 8 and 9 add and remove bags, and the rest post selections.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.addPassengerButton.setOnClickListener(mCallback6);
            this.addBagButton.setOnClickListener(mCallback8);
            this.removePassengerButton.setOnClickListener(mCallback7);
            this.removeBagButton.setOnClickListener(mCallback9);
            this.selectionOneView.setOnClickListener(mCallback1);
            this.selectionThreeView.setOnClickListener(mCallback12);
            this.selectionFourView.setOnClickListener(mCallback2);
            this.moreLabelView.setOnClickListener(mCallback4);
            this.primarySelectionView.setOnClickListener(mCallback3);
            this.selectionSixView.setOnClickListener(mCallback5);
            this.selectionSevenView.setOnClickListener(mCallback10);
            this.selectionEightView.setOnClickListener(mCallback11);
        }
        // Each view write repeats the mask of the block that computed its value, so a view is
        // written only in a pass that recomputed that value.
        if ((dirtyFlags & 0x1804L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.addPassengerButton, viewModelPassengersAtEndDrawable);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.addBagButton, viewModelBagsAtEndDrawable);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.removePassengerButton, viewModelPassengersAtStartDrawable);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.removeBagButton, viewModelBagsAtStartDrawable);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.primaryOptionsView.setVisibility(viewModelHasPrimaryOptionsVisibility);
            this.primaryOptionsHeader.setVisibility(viewModelHasPrimaryOptionsVisibility);
            this.moreLabelView.setVisibility(viewModelHasPrimaryOptionsVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.secondaryOptionsView.setVisibility(viewModelHasSecondaryOptionsVisibility);
            this.secondaryOptionsHeader.setVisibility(viewModelHasSecondaryOptionsVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            TextViewBindingAdapter.setText(this.moreLabelView, viewModelMoreLabelGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.primarySelectionView.setVisibility(viewModelHasPrimarySelectionVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.passengerCountText, viewModelPassengerCountToString);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            TextViewBindingAdapter.setText(this.bagCountText, viewModelBagCountToString);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, viewModelAveragePriceTextGetValue);
        }
    }

    @Override
    public final void handleClick(int index) {
        // Cases 6 to 9 step the counts; the others post a selection code. The index-to-code
        // mapping is 1→1, 4→2, 12→3, 2→4, 3→5, 5→6, 10→7 and 11→8. Each case reads mViewModel at
        // tap time and does nothing when it is null.
        switch(index) {
            case 1: {
                FilterViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    viewModel1.postSelection(1);
                }
                break;
            }
            case 2: {
                FilterViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    viewModel1.postSelection(4);
                }
                break;
            }
            case 3: {
                FilterViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    viewModel1.postSelection(5);
                }
                break;
            }
            case 4: {
                FilterViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    viewModel1.postSelection(2);
                }
                break;
            }
            case 5: {
                FilterViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    viewModel1.postSelection(6);
                }
                break;
            }
            case 6: {
                // step the passenger count to the next allowed value
                FilterViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    try {
                        // Falls back to an empty list when the filter model, its passengers entry
                        // or their values are null. An empty list skips the update, but
                        // onCountChanged below still runs.
                        List<Integer> values = Collections.EMPTY_LIST;
                        FilterModel2 filterModel = viewModel1.filterModel;
                        if (filterModel != null) {
                            CountClassModel passengers = filterModel.getPassengers();
                            if (passengers != null) {
                                List<Integer> passengerValues = passengers.getValues();
                                if (passengerValues != null) {
                                    values = passengerValues;
                                }
                            }
                        }
                        if (!values.isEmpty()) {
                            MutableLiveData<Integer> passengerCount = viewModel1.passengerCount;
                            Integer current = passengerCount.getValue();
                            // Moves to the element after the current count. With values [1, 2, 3,
                            // 4] and count 2, indexOf gives 1 and get(2) sets 3. A null count is
                            // looked up as 1. A count not in the list gives indexOf -1, so get(0)
                            // sets the first value. At the last value, get(size) throws
                            // IndexOutOfBoundsException.
                            passengerCount.setValue(values.get(values.indexOf(current != null ? current : 1) + 1));
                        }
                    } catch (Exception e) {
                        // Any exception, including a past-the-end index or a null passengerCount
                        // field, is printed and swallowed, and the count keeps its value.
                        e.printStackTrace();
                    }
                    // Runs after the try whether or not the count changed, so the view model is
                    // told even after a tap that changed nothing at a limit.
                    viewModel1.onCountChanged();
                }
                break;
            }
            case 7: {
                // step the passenger count to the previous allowed value
                FilterViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    try {
                        List<Integer> values = Collections.EMPTY_LIST;
                        FilterModel2 filterModel = viewModel1.filterModel;
                        if (filterModel != null) {
                            CountClassModel passengers = filterModel.getPassengers();
                            if (passengers != null) {
                                List<Integer> passengerValues = passengers.getValues();
                                if (passengerValues != null) {
                                    values = passengerValues;
                                }
                            }
                        }
                        if (!values.isEmpty()) {
                            MutableLiveData<Integer> passengerCount = viewModel1.passengerCount;
                            Integer current = passengerCount.getValue();
                            // Moves to the previous element. With [1, 2, 3, 4] and count 3,
                            // indexOf gives 2 and get(1) sets 2. At the first value get(-1) throws
                            // and is caught. A count missing from the list gives get(-2), which
                            // also throws, so the count stays as it was.
                            passengerCount.setValue(values.get(values.indexOf(current != null ? current : 1) - 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    viewModel1.onCountChanged();
                }
                break;
            }
            case 8: {
                // step the bag count to the next allowed value
                FilterViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    try {
                        List<Integer> values = Collections.EMPTY_LIST;
                        FilterModel2 filterModel = viewModel1.filterModel;
                        if (filterModel != null) {
                            CountClassModel bags = filterModel.getBags();
                            if (bags != null) {
                                List<Integer> bagValues = bags.getValues();
                                if (bagValues != null) {
                                    values = bagValues;
                                }
                            }
                        }
                        if (!values.isEmpty()) {
                            MutableLiveData<Integer> bagCount = viewModel1.bagCount;
                            Integer current = bagCount.getValue();
                            // Same stepping as for passengers, but over the bag values and
                            // bagCount. For example, with [0, 1, 2] and a null count, 1 is looked
                            // up at index 1 and get(2) sets 2.
                            bagCount.setValue(values.get(values.indexOf(current != null ? current : 1) + 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    viewModel1.onCountChanged();
                }
                break;
            }
            case 9: {
                // step the bag count to the previous allowed value
                FilterViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    try {
                        List<Integer> values = Collections.EMPTY_LIST;
                        FilterModel2 filterModel = viewModel1.filterModel;
                        if (filterModel != null) {
                            CountClassModel bags = filterModel.getBags();
                            if (bags != null) {
                                List<Integer> bagValues = bags.getValues();
                                if (bagValues != null) {
                                    values = bagValues;
                                }
                            }
                        }
                        if (!values.isEmpty()) {
                            MutableLiveData<Integer> bagCount = viewModel1.bagCount;
                            Integer current = bagCount.getValue();
                            // Steps to the previous bag value. With [0, 1, 2] and count 1, get(0)
                            // sets 0. Another tap at 0 throws on get(-1), which is caught, and
                            // onCountChanged still runs.
                            bagCount.setValue(values.get(values.indexOf(current != null ? current : 1) - 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    viewModel1.onCountChanged();
                }
                break;
            }
            case 10: {
                FilterViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    viewModel1.postSelection(7);
                }
                break;
            }
            case 11: {
                FilterViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    viewModel1.postSelection(8);
                }
                break;
            }
            case 12: {
                FilterViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    viewModel1.postSelection(3);
                }
                break;
            }
            // Indices outside 1 to 12 are ignored; none of the listeners built in the constructor
            // produces one.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
