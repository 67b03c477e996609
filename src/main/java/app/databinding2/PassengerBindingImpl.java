/*
 * Binds the traveller selection screen: adult, child and infant counters, each with add and
 * subtract buttons whose icons switch between blue and grey. Clicks on the six buttons pass
 * through ClickListener objects back to handleClick, which forwards a PassengerAction to the
 * current PassengerViewModel. executeBindings reads four ObservableField values from the view
 * model and registers for their changes under local ids 0 to 3. onFieldChange turns each reported
 * change into a dirty bit, so the next pass updates only the affected icons and texts.
 * setViewModel and invalidateAll set bits that every update mask includes.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.flight.passengers.PassengerViewModel;
import model.PassengerAction;
import androidx.appcompat.content.res.AppCompatResources;

public final class PassengerBindingImpl extends PassengerBindingBase implements ClickHandler {

    /**
     * Slots 10 to 24 of the mapped array receive these views, which have no binding expressions.
     * Slots 0 to 9 hold the tagged views, with the root layout in slot 0.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    // 0x20 is set by invalidateAll and marks a full rebind
    public long dirtyFlags = -1L;

    /**
     * There is one listener per button, each built with the source id that handleClick switches
     * on: 1 adds an adult, 2 removes one, 3 and 4 do the same for children, and 5 and 6 for
     * infants. The listeners are fixed for the life of the binding and reach mViewModel only
     * through handleClick.
     */
    public final ClickListener childrenAddListener;
    public final ClickListener adultsAddListener;
    public final ClickListener childrenSubListener;
    public final ClickListener adultsSubListener;
    public final ClickListener infantsAddListener;
    public final ClickListener infantsSubListener;

    static {
        viewIdIndex.put(R.id.appbar, 10);
        viewIdIndex.put(R.id.ivBack, 11);
        viewIdIndex.put(R.id.title, 12);
        viewIdIndex.put(R.id.cslAdults, 13);
        viewIdIndex.put(R.id.tvAdultTitle, 14);
        viewIdIndex.put(R.id.view, 15);
        viewIdIndex.put(R.id.cslChildren, 16);
        viewIdIndex.put(R.id.tvChildrenTitle, 17);
        viewIdIndex.put(R.id.view2, 18);
        viewIdIndex.put(R.id.cslInfant, 19);
        viewIdIndex.put(R.id.tvInfantTitle, 20);
        viewIdIndex.put(R.id.tvClass, 21);
        viewIdIndex.put(R.id.rvClass, 22);
        viewIdIndex.put(R.id.clBottom, 23);
        viewIdIndex.put(R.id.btnProceed, 24);
    }


    public PassengerBindingImpl(View view, DataBindingComponent bindingComponent) {
        // 25 slots: ten tagged views plus the fifteen ids in viewIdIndex.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, viewIdIndex));
    }

    private PassengerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[24],
                (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[3], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[22], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[2]);

        // Clears the binding tags after mapping. invalidateAll at the end must follow listener
        // creation, because the first full pass attaches the listeners.
        this.ivChildrenAdd.setTag(null);
        this.ivInfantsAdd.setTag(null);
        this.ivAdultsAdd.setTag(null);
        this.ivChildrenSub.setTag(null);
        this.ivInfantsSub.setTag(null);
        this.ivAdultsSub.setTag(null);
        this.rootLayout.setTag(null);
        this.tvChildrenCount.setTag(null);
        this.tvInfantsCount.setTag(null);
        this.tvAdultsCount.setTag(null);

        this.setRootTag(root);

        childrenAddListener = new ClickListener(3, 0, this);
        adultsAddListener = new ClickListener(1, 0, this);
        childrenSubListener = new ClickListener(4, 0, this);
        adultsSubListener = new ClickListener(2, 0, this);
        infantsAddListener = new ClickListener(5, 0, this);
        infantsSubListener = new ClickListener(6, 0, this);

        invalidateAll();
    }


    // callbacks implementations
    @Override
    public final void handleClick(int sourceId) {
        // A click before any view model is set, or after it is set to null, does nothing. An
        // unknown source id is ignored.
        switch (sourceId) {
            case 1: {
                PassengerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.applyTravellerType(PassengerAction.ADULTS_ADD);
                }
                break;
            }
            case 2: {
                PassengerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.applyTravellerType(PassengerAction.ADULTS_SUB);
                }
                break;
            }
            case 3: {
                PassengerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.applyTravellerType(PassengerAction.CHILDREN_ADD);
                }
                break;
            }
            case 4: {
                PassengerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.applyTravellerType(PassengerAction.CHILDREN_SUB);
                }
                break;
            }
            case 5: {
                PassengerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.applyTravellerType(PassengerAction.INFANTS_ADD);
                }
                break;
            }
            case 6: {
                PassengerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.applyTravellerType(PassengerAction.INFANTS_SUB);
                }
                break;
            }
        }
    }

    @Override
    public final void setViewModel(PassengerViewModel viewModel) {
        // A new model sets 0x10, which every mask in executeBindings includes. All four fields are
        // therefore read again and registered against the new model's observables.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock, so a change reported
            // during the pass is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PassengerViewModel viewModel = mViewModel;
        Drawable infantAddIcon = null;


        boolean maxTravellers;
        Drawable childAddIcon;
        Drawable adultAddIcon;
        Integer infantsCountGet;
        Drawable infantSubIcon;
        String infantsCountGetToString;
        String childrenCountGetToString;
        Drawable childSubIcon;
        boolean infantMoreChild;
        Integer adultsCountGet;
        String adultsCountGetToString;
        boolean infantLessChild;
        boolean adultsGreaterOne;
        ObservableField<Integer> infantsCount;
        ObservableField<Integer> adults;

        // Bits read from the snapshot: 1 is infants, 2 children, 4 travellers total and 8 adults
        // (these four come from onFieldChange), 0x10 is the view model and 0x20 a full pass. Each
        // mask below lists the inputs an output depends on; for example, 0x34 is travellers, view
        // model or full. Higher bits such as 0x80 and 0x1000 are set on the local copy during this
        // pass to carry intermediate results to later blocks.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x3dL) != 0) {
                int maxTravellersCount;
                ObservableField<Integer> travellersCount;
                if (viewModel != null) {
                    maxTravellersCount = viewModel.maxTravellers;
                    travellersCount = viewModel.travellersCount;
                } else {
                    maxTravellersCount = 0;
                    travellersCount = null;
                }

                // Registering under local id 2 means later changes to travellersCount arrive in
                // onFieldChange case 2 and set bit 4.
                this.updateRegistration(2, travellersCount);

                // With no view model both sides are 0, so maxTravellers is true and the add icons
                // start grey.
                int travellersCountGet = ViewDataBinding.safeUnbox(travellersCount != null ? travellersCount.get() : null);

                // At the limit, for example 9 of 9, the adult and child add icons turn grey, and
                // further down the infant add icon is also forced grey.
                maxTravellers = travellersCountGet == maxTravellersCount;

                if ((dirtyFlags & 0x34L) != 0)
                    dirtyFlags |= maxTravellers ? 0x20200L : 0x10100L;


                // Bit 0x1000 marks that the total is below the limit. It lets the
                // infant-versus-adult check below run.
                if ((dirtyFlags & 0x3dL) != 0)
                    dirtyFlags |= maxTravellers ? 0x2000L : 0x1000L;


                if ((dirtyFlags & 0x34L) != 0) {
                    if (maxTravellers) {
                        childAddIcon = AppCompatResources.getDrawable(ivChildrenAdd.getContext(), R.drawable.ic_grey_add_icon);
                    } else
                        childAddIcon = AppCompatResources.getDrawable(ivChildrenAdd.getContext(), R.drawable.ic_blue_add_icon);

                    if (maxTravellers)
                        adultAddIcon = AppCompatResources.getDrawable(ivAdultsAdd.getContext(), R.drawable.ic_grey_add_icon);
                    else
                        adultAddIcon = AppCompatResources.getDrawable(ivAdultsAdd.getContext(), R.drawable.ic_blue_add_icon);
                } else {
                    childAddIcon = null;
                    adultAddIcon = null;
                }
            } else {
                maxTravellers = false;
                childAddIcon = null;
                adultAddIcon = null;
            }

            boolean infantsGreaterThanZero;
            String childrenCountGetStr = null;
            infantsCountGetToString = null;
            // 0x31 means infants, view model or full. The infant subtract icon is blue only when
            // the count is above 0. A null value unboxes to 0 and leaves the count text null.
            if ((dirtyFlags & 0x31L) != 0) {
                infantsCount = null;
                if (viewModel != null) {
                    infantsCount = viewModel.infantsCount;
                }
                this.updateRegistration(0, infantsCount);
                infantsCountGet = infantsCount != null ? infantsCount.get() : null;

                if (infantsCountGet != null) {
                    infantsCountGetToString = infantsCountGet.toString();
                }

                int infantsCountGetUnBox = ViewDataBinding.safeUnbox(infantsCountGet);
                infantsGreaterThanZero = infantsCountGetUnBox > 0;

                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= infantsGreaterThanZero ? 0x800L : 0x400L;
                }


                if (infantsGreaterThanZero) {
                    infantSubIcon = AppCompatResources.getDrawable(ivInfantsSub.getContext(), R.drawable.ic_blue_sub_icon);
                } else
                    infantSubIcon = AppCompatResources.getDrawable(ivInfantsSub.getContext(), R.drawable.ic_grey_sub_icon);
            } else {
                infantSubIcon = null;
                infantsCount = null;
                infantsCountGet = null;
            }
            // 0x32 means children, view model or full, and the children's subtract icon follows
            // the same above-zero rule as the infants'.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Integer> child = null;

                if (viewModel != null) {
                    child = viewModel.childrenCount;
                }
                this.updateRegistration(1, child);
                Integer childrenCountGet = child != null ? child.get() : null;

                if (childrenCountGet != null) {
                    childrenCountGetStr = childrenCountGet.toString();
                }

                boolean childrenCountGetUnBox = ViewDataBinding.safeUnbox(childrenCountGet) > 0;

                if ((dirtyFlags & 0x32L) != 0)
                    dirtyFlags |= childrenCountGetUnBox ? 0x8000L : 0x4000L;


                if (childrenCountGetUnBox) {
                    childSubIcon = AppCompatResources.getDrawable(ivChildrenSub.getContext(), R.drawable.ic_blue_sub_icon);
                } else
                    childSubIcon = AppCompatResources.getDrawable(ivChildrenSub.getContext(), R.drawable.ic_grey_sub_icon);

                childrenCountGetToString = childrenCountGetStr;
            } else {
                childrenCountGetToString = null;
                childSubIcon = null;
            }
            // 0x39 means infants, adults, view model or full. Infants are included because the
            // adult subtract icon depends on the infant count. Bit 0x80 marks more than one adult.
            if ((dirtyFlags & 0x39L) != 0) {
                adults = null;
                if (viewModel != null) {
                    adults = viewModel.adultsCount;
                }
                this.updateRegistration(3, adults);
                adultsCountGet = adults != null ? adults.get() : null;
                adultsGreaterOne = ViewDataBinding.safeUnbox(adultsCountGet) > 1;

                if ((dirtyFlags & 0x39L) != 0)
                    dirtyFlags |= adultsGreaterOne ? 0x80L : 0x40L;

                // 0x38 limits the count text to changes of adults, of the model, or a full pass.
                if ((dirtyFlags & 0x38L) != 0 && adultsCountGet != null) {
                    adultsCountGetToString = adultsCountGet.toString();
                } else {
                    adultsCountGetToString = null;
                }
            } else {
                adultsGreaterOne = false;
                adultsCountGetToString = null;
                adultsCountGet = null;
                adults = null;
            }
        } else {
            adultsGreaterOne = false;
            maxTravellers = false;
            childAddIcon = null;
            infantsCountGetToString = null;
            childrenCountGetToString = null;
            childSubIcon = null;
            infantSubIcon = null;
            adultsCountGetToString = null;
            adultAddIcon = null;
            adults = null;
            adultsCountGet = null;
            infantsCountGet = null;
            infantsCount = null;
        }
        // Runs when there is more than one adult (0x80) or the total is below the limit (0x1000).
        // Both fields are read again so the comparison has values even when a block above skipped
        // one of them. If a field is null, the value read earlier is used instead.
        if ((dirtyFlags & 0x1080L) != 0) {
            if (viewModel != null) {
                infantsCount = viewModel.infantsCount;
                adults = viewModel.adultsCount;
            }
            this.updateRegistration(0, infantsCount);
            this.updateRegistration(3, adults);

            Integer infantsValue = infantsCount != null ? infantsCount.get() : infantsCountGet;
            Integer adultsValue = adults != null ? adults.get() : adultsCountGet;

            int infantsCountValue = ViewDataBinding.safeUnbox(infantsValue);
            int adultsCountValue = ViewDataBinding.safeUnbox(adultsValue);

            // Adults can be removed only while more than one remains and infants do not outnumber
            // them. An infant cannot be added once infants equal or exceed adults. Example: 2
            // adults, 2 infants and 4 of 9 travellers give infantLessChild true, so adult subtract
            // is blue, and infantMoreChild true, so infant add is grey.
            infantLessChild = (dirtyFlags & 0x80L) != 0 && infantsCountValue <= adultsCountValue;

            infantMoreChild = (dirtyFlags & 0x1000L) != 0 && infantsCountValue >= adultsCountValue;
        } else {
            infantMoreChild = false;
            infantLessChild = false;
        }
        Drawable adultSubIcon;
        // With one adult or fewer, the adult subtract icon is grey whatever the infant count.
        if ((dirtyFlags & 0x39L) != 0) {
            if (!adultsGreaterOne) {
                infantLessChild = false;
            }
            if ((dirtyFlags & 0x39L) != 0)
                dirtyFlags |= infantLessChild ? 0x200000L : 0x100000L;


            if (infantLessChild) {
                adultSubIcon = AppCompatResources.getDrawable(ivAdultsSub.getContext(), R.drawable.ic_blue_sub_icon);
            } else
                adultSubIcon = AppCompatResources.getDrawable(ivAdultsSub.getContext(), R.drawable.ic_grey_sub_icon);
        } else
            adultSubIcon = null;

        // Reaching the traveller limit greys the infant add icon even when infants are fewer than
        // adults.
        if ((dirtyFlags & 0x3dL) != 0) {
            if (maxTravellers) {
                infantMoreChild = true;
            }
            if ((dirtyFlags & 0x3dL) != 0)
                dirtyFlags |= infantMoreChild ? 0x80000L : 0x40000L;


            if (infantMoreChild) {
                infantAddIcon = AppCompatResources.getDrawable(ivInfantsAdd.getContext(), R.drawable.ic_grey_add_icon);
            } else
                infantAddIcon = AppCompatResources.getDrawable(ivInfantsAdd.getContext(), R.drawable.ic_blue_add_icon);
        }
        // Listeners are attached only on a full pass. They reach the view model at click time, so
        // a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivChildrenAdd.setOnClickListener(childrenAddListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivInfantsAdd.setOnClickListener(infantsAddListener);

            this.ivAdultsAdd.setOnClickListener(adultsAddListener);


            this.ivChildrenSub.setOnClickListener(childrenSubListener);

            this.ivInfantsSub.setOnClickListener(infantsSubListener);

            this.ivAdultsSub.setOnClickListener(adultsSubListener);
        }
        // Each view is written under the same mask that computed its value, so a drawable left
        // null by a skipped branch is never applied.
        if ((dirtyFlags & 0x34L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivChildrenAdd, childAddIcon);

            ImageViewBindingAdapter.setImageDrawable(this.ivAdultsAdd, adultAddIcon);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivInfantsAdd, infantAddIcon);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivChildrenSub, childSubIcon);

            TextViewBindingAdapter.setText(this.tvChildrenCount, childrenCountGetToString);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivInfantsSub, infantSubIcon);

            TextViewBindingAdapter.setText(this.tvInfantsCount, infantsCountGetToString);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivAdultsSub, adultSubIcon);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvAdultsCount, adultsCountGetToString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 and drops any other bits. 0x20 is in every mask, so nothing those bits
            // would have updated is skipped.
            dirtyFlags = 32L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks a bit.
        // The local ids match the updateRegistration calls: 0 (infants) sets 1, 1 (children) sets
        // 2, 2 (travellers) sets 4 and 3 (adults) sets 8. Returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                ObservableField<Integer> infantsCount = (ObservableField<Integer>) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
            case 1:
                ObservableField<Integer> children = (ObservableField<Integer>) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
            case 2:
                ObservableField<Integer> travellersCount = (ObservableField<Integer>) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
            case 3:
                ObservableField<Integer> adults = (ObservableField<Integer>) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 8 is accepted, the same id setViewModel notifies. A value that is not a
        // PassengerViewModel throws ClassCastException.
        boolean viewModelVAR = false;
        if (8 == variableId) {
            setViewModel((PassengerViewModel) value);
            viewModelVAR = true;
        }
        return viewModelVAR;
    }
}
