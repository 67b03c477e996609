/*
 * Backs a guest selection screen where six image buttons raise or lower room, adult and child
 * counts held by a GuestsViewModel. executeBindings reads the counts from the view model's guests
 * LiveData and registers on it as local field 0, so a later value change reaches onFieldChange,
 * marks bit 1 and schedules another pass that redraws the count texts and blue or grey icons.
 * Clicks come back through handleClick, which edits the model from getGuestModel within its limits
 * and publishes it through mutableGuests, or posts a message through mutableResult when a limit
 * blocks the step.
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
import androidx.lifecycle.LiveData;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.GuestModel;
import com.zennoto.rentalcars.ui.hotels.GuestsViewModel;

import callback.ClickHandler;
import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;

public final class GuestSelectionBindingImpl extends GuestSelectionBindingBase implements ClickHandler {

    /**
     * Slots 10 to 17 hold views found by id, while the tagged views fill slots 0 to 9; the size 18
     * passed to mapBindings covers both ranges.
     */
    public static final SparseIntArray viewIdMap;
    public final ClickListener adultAddListener;
    public final ClickListener adultSubListener;
    /**
     * Bit 1 marks a change in the guests LiveData, bit 2 a new view model and bit 4 a full
     * invalidation; executeBindings treats any of the three (mask 7) as a reason to redraw the
     * counts and icons.
     */
    public long dirtyFlags;
    public final ClickListener childAddListener;
    public final ClickListener childSubListener;
    public final ClickListener roomAddListener;
    public final ClickListener roomSubListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 10);
        viewIdMap.put(R.id.ivBack, 11);
        viewIdMap.put(R.id.cslRoom, 12);
        viewIdMap.put(R.id.view, 13);
        viewIdMap.put(R.id.cslAdults, 14);
        viewIdMap.put(R.id.view2, 15);
        viewIdMap.put(R.id.cslChildren, 16);
        viewIdMap.put(R.id.btnProceed, 17);
    }

    public GuestSelectionBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }

    private GuestSelectionBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[17], (ImageView) bindings[4], (ImageView) bindings[7],
                (ImageView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[6], (ImageView) bindings[9],
                (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[5],
                (TextView) bindings[8], (TextView) bindings[2]);
        // Every bit is marked pending during construction; invalidateAll at the end replaces this
        // with 4, so the first pass also attaches the click listeners.
        this.dirtyFlags = -1L;
        this.adultAddButton.setTag((Object) null);
        this.childAddButton.setTag((Object) null);
        this.roomAddButton.setTag((Object) null);
        this.adultSubButton.setTag((Object) null);
        this.childSubButton.setTag((Object) null);
        this.roomSubButton.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.tvAdultCount.setTag((Object) null);
        this.tvChildCount.setTag((Object) null);
        this.tvRoom.setTag((Object) null);
        setRootTag(root);
        // The ids given to the listeners match the cases in handleClick: 1 and 2 add or remove a
        // room, 3 and 4 an adult, 5 and 6 a child.
        this.roomAddListener = new ClickListener(1, 0, this);
        this.childAddListener = new ClickListener(5, 0, this);
        this.roomSubListener = new ClickListener(2, 0, this);
        this.adultAddListener = new ClickListener(3, 0, this);
        this.childSubListener = new ClickListener(6, 0, this);
        this.adultSubListener = new ClickListener(4, 0, this);
        invalidateAll();
    }

    /**
     * Stores the view model before marking bit 2, so the scheduled pass reads the new one; 8 is
     * the same variable id that setVariable accepts.
     */
    @Override 
    public void setViewModel(GuestsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    
    /**
     * Only local field 0, the guests LiveData registered in executeBindings, is observed; any
     * other id reports no change.
     */
    @Override 
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelGuests((LiveData) obj, i);
    }

    
    /**
     * A change with code 0 marks bit 1 and returns true, which makes the data binding framework
     * schedule a rebind; other codes are ignored.
     */
    private boolean onChangeViewModelGuests(LiveData<GuestModel> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    
    @Override 
    public void executeBindings() {
        int noOfChildren;
        int rooms;
        int adults;
        int maxGuests;
        int adultAddIconColor;
        int roomAddIconColor;
        int childAddIconColor;
        boolean isMaxTotalGuest;
        boolean isMaxChildrenAllowed;
        Drawable adultAddIcon;
        Drawable adultSubIcon;
        Drawable childAddIcon;
        Drawable childSubIcon;
        Drawable roomAddIcon;
        Drawable roomSubIcon;
        String adultCount;
        String childCount;
        String roomCount;
        long flag;
        // The dirty bits are taken and cleared under the lock, so a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GuestsViewModel viewModel = this.viewModel;
        // Any of bits 1, 2 or 4 recomputes every count and icon from scratch; there is no finer
        // split by bit.
        if ((flag & 7) != 0) {
            LiveData liveDataGuests;
            GuestModel viewModelGuestModel;
            // Without a view model both sources stay null and every count falls to 0: the texts
            // read "0", and because the total 0 equals maxGuests 0 and the children 0 equal 0
            // times 3, the adult and child add icons both turn grey.
            if (viewModel != null) {
                liveDataGuests = viewModel.guests;
                viewModelGuestModel = viewModel.getGuestModel();
            } else {
                viewModelGuestModel = null;
                liveDataGuests = null;
            }
            // Registering the LiveData as field 0 ties its later value changes to onFieldChange;
            // passing null drops any earlier registration.
            updateLiveDataRegistration(0, liveDataGuests);
            GuestModel value;
            if (liveDataGuests != null) {
                value = (GuestModel) liveDataGuests.getValue();
            } else {
                value = null;
            }
            // The guest limit comes from the model returned by getGuestModel, while the counts
            // below come from the LiveData's current value.
            if (viewModelGuestModel != null) {
                maxGuests = viewModelGuestModel.getMaxTotalGuests();
            } else {
                maxGuests = 0;
            }
            if (value != null) {
                noOfChildren = value.getChildren();
                rooms = value.getRooms();
                adults = value.getAdults();
            } else {
                noOfChildren = 0;
                rooms = 0;
                adults = 0;
            }
            childCount = String.valueOf(noOfChildren);
            boolean noChildren = noOfChildren == 0;
            // The room add icon stays blue below 8 rooms, a fixed bound here that is separate from
            // the getMaxRoomCount check in handleClick.
            boolean addRoom = rooms < 8;
            boolean subRoom = rooms == 1;
            roomCount = String.valueOf(rooms);
            int totalCount = adults + noOfChildren;
            // The child limit used for the child add icon is three times the adults: with 2 adults
            // and 6 children the icon turns grey.
            int maxAllowedChildren = adults * 3;
            adultCount = String.valueOf(adults);
            boolean subAdult = adults == 1;
            if ((flag & 7) != 0) {
                if (noChildren) {
                    flag |= 16384;
                } else {
                    flag |= 8192;
                }
            }
            if ((flag & 7) != 0) {
                if (addRoom) {
                    flag |= 4096;
                } else {
                    flag |= 2048;
                }
            }
            if ((flag & 7) != 0) {
                if (subRoom) {
                    flag |= 65536;
                } else {
                    flag |= 32768;
                }
            }
            if ((flag & 7) != 0) {
                if (subAdult) {
                    flag |= 256;
                } else {
                    flag |= 128;
                }
            }
            // Each sub icon is grey at its floor (no children, one room, one adult) and blue
            // otherwise.
            if (noChildren) {
                childSubIcon = AppCompatResources.getDrawable(this.childSubButton.getContext(), R.drawable.ic_grey_sub_icon);
            } else {
                childSubIcon = AppCompatResources.getDrawable(this.childSubButton.getContext(), R.drawable.ic_blue_sub_icon);
            }
            if (addRoom) {
                roomAddIconColor = R.drawable.ic_blue_add_icon;
            } else {
                roomAddIconColor = R.drawable.ic_grey_add_icon;
            }
            roomAddIcon = AppCompatResources.getDrawable(this.roomAddButton.getContext(), roomAddIconColor);
            if (subRoom) {
                roomSubIcon = AppCompatResources.getDrawable(this.roomSubButton.getContext(), R.drawable.ic_grey_sub_icon);
            } else {
                roomSubIcon = AppCompatResources.getDrawable(this.roomSubButton.getContext(), R.drawable.ic_blue_sub_icon);
            }
            // Both limits are met only on equality: with maxGuests 6, 4 adults and 2 children
            // total 6, so the adult add icon turns grey.
            isMaxTotalGuest = totalCount == maxGuests;
            isMaxChildrenAllowed = noOfChildren == maxAllowedChildren;
            if (subAdult) {
                adultSubIcon = AppCompatResources.getDrawable(this.adultSubButton.getContext(), R.drawable.ic_grey_sub_icon);
            } else {
                adultSubIcon = AppCompatResources.getDrawable(this.adultSubButton.getContext(), R.drawable.ic_blue_sub_icon);
            }
            if ((flag & 7) != 0) {
                if (isMaxTotalGuest) {
                    flag |= 16;
                } else {
                    flag |= 8;
                }
            }
            if ((flag & 7) != 0) {
                if (isMaxChildrenAllowed) {
                    flag |= 64;
                } else {
                    flag |= 32;
                }
            }
            if (isMaxTotalGuest) {
                adultAddIconColor = R.drawable.ic_grey_add_icon;
            } else {
                adultAddIconColor = R.drawable.ic_blue_add_icon;
            }
            adultAddIcon = AppCompatResources.getDrawable(this.adultAddButton.getContext(), adultAddIconColor);
        } else {
            isMaxTotalGuest = false;
            isMaxChildrenAllowed = false;
            adultAddIcon = null;
            adultSubIcon = null;
            childSubIcon = null;
            roomAddIcon = null;
            roomSubIcon = null;
            adultCount = null;
            childCount = null;
            roomCount = null;
        }
        if ((flag & 7) != 0) {
            // No more children can be added once the guest total or the per-adult limit is reached
            boolean childAddDisabled = isMaxTotalGuest || isMaxChildrenAllowed;
            if ((flag & 7) != 0) {
                if (childAddDisabled) {
                    flag |= 1024;
                } else {
                    flag |= 512;
                }
            }
            // Example: 1 adult with 3 children reaches 1 times 3, so the icon is grey even while
            // the total is below maxGuests.
            if (childAddDisabled) {
                childAddIconColor = R.drawable.ic_grey_add_icon;
            } else {
                childAddIconColor = R.drawable.ic_blue_add_icon;
            }
            childAddIcon = AppCompatResources.getDrawable(this.childAddButton.getContext(), childAddIconColor);
        } else {
            childAddIcon = null;
        }
        // Listeners are attached only on a full invalidation (bit 4), since they are fixed fields
        // and depend on neither the view model nor the counts.
        if ((4 & flag) != 0) {
            this.adultAddButton.setOnClickListener(this.adultAddListener);
            this.childAddButton.setOnClickListener(this.childAddListener);
            this.roomAddButton.setOnClickListener(this.roomAddListener);
            this.adultSubButton.setOnClickListener(this.adultSubListener);
            this.childSubButton.setOnClickListener(this.childSubListener);
            this.roomSubButton.setOnClickListener(this.roomSubListener);
        }
        // The grey icons are only visual; clicks still reach handleClick, which checks the limits
        // itself.
        if ((flag & 7) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.adultAddButton, adultAddIcon);
            ImageViewBindingAdapter.setImageDrawable(this.childAddButton, childAddIcon);
            ImageViewBindingAdapter.setImageDrawable(this.roomAddButton, roomAddIcon);
            ImageViewBindingAdapter.setImageDrawable(this.adultSubButton, adultSubIcon);
            ImageViewBindingAdapter.setImageDrawable(this.childSubButton, childSubIcon);
            ImageViewBindingAdapter.setImageDrawable(this.roomSubButton, roomSubIcon);
            TextViewBindingAdapter.setText(this.tvAdultCount, adultCount);
            TextViewBindingAdapter.setText(this.tvChildCount, childCount);
            TextViewBindingAdapter.setText(this.tvRoom, roomCount);
        }
    }

    /**
     * Replaces rather than ORs the bits, because bit 4 already redraws everything bits 1 and 2
     * would and also reattaches the listeners.
     */
    @Override 
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    
    /**
     * Only variable id 8, the view model, is accepted; any other id returns false without touching
     * state, and an object of another type fails at the cast.
     */
    @Override 
    public boolean setVariable(int variableId, Object obj) {
        if (8 != variableId) {
            return false;
        }
        setViewModel((GuestsViewModel) obj);
        return true;
    }

    /**
     * Every case returns at once when no view model is set; otherwise it either edits the model
     * and publishes it through mutableGuests.setValue, or posts a message through
     * mutableResult.setValue, never both.
     */
    @Override 
    public void handleClick(int i) {
        switch (i) {
            case 1: {
                GuestsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // When the new room count exceeds the adults, one adult is added as well, and
                    // if getTotalGuest then exceeds getMaxTotalGuests the excess is trimmed.
                    // Example: 2 rooms and 2 adults become 3 and 3; if the total then exceeds the
                    // limit by 1, one child is removed, or an adult when no children remain.
                    if (viewModel.getGuestModel().getRooms() < viewModel.getGuestModel().getMaxRoomCount()) {
                        GuestModel guestModel = viewModel.getGuestModel();
                        guestModel.setRooms(guestModel.getRooms() + 1);
                        if (viewModel.getGuestModel().getRooms() > viewModel.getGuestModel().getAdults()) {
                            GuestModel adultModel = viewModel.getGuestModel();
                            adultModel.setAdults(adultModel.getAdults() + 1);
                            if (viewModel.getGuestModel().getTotalGuest() > viewModel.getGuestModel().getMaxTotalGuests()) {
                                // The excess is computed once before the loop; each pass removes a
                                // child while any remain and an adult otherwise.
                                int totalGuest = viewModel.getGuestModel().getTotalGuest() - viewModel.getGuestModel().getMaxTotalGuests();
                                for (int removed = 0; removed < totalGuest; removed++) {
                                    if (viewModel.getGuestModel().getChildren() > 0) {
                                        GuestModel reducedModel = viewModel.getGuestModel();
                                        reducedModel.setChildren(reducedModel.getChildren() - 1);
                                    } else {
                                        GuestModel reducedModel = viewModel.getGuestModel();
                                        reducedModel.setAdults(reducedModel.getAdults() - 1);
                                    }
                                }
                            }
                        }
                        viewModel.mutableGuests.setValue(viewModel.getGuestModel());
                        return;
                    }
                    // Reached when rooms already equal or exceed getMaxRoomCount; the model is
                    // left unchanged.
                    viewModel.mutableResult.setValue("Maximum " + viewModel.getGuestModel().getMaxRoomCount() + " rooms allowed");
                    return;
                }
                return;
            }
            case 2: {
                GuestsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // At one room the click only posts a message. Otherwise a room is removed and,
                    // if getTotalGuest then exceeds getMaxGuestByRoom, the difference is trimmed
                    // children first: with a limit of 4 and a total of 6 holding 1 child, that
                    // child and one adult are removed.
                    if (viewModel.getGuestModel().getRooms() > 1) {
                        GuestModel guestModel = viewModel.getGuestModel();
                        guestModel.setRooms(guestModel.getRooms() - 1);
                        if (viewModel.getGuestModel().getTotalGuest() > viewModel.getGuestModel().getMaxGuestByRoom()) {
                            int totalGuest = viewModel.getGuestModel().getTotalGuest() - viewModel.getGuestModel().getMaxGuestByRoom();
                            for (int removed = 0; removed < totalGuest; removed++) {
                                if (viewModel.getGuestModel().getChildren() > 0) {
                                    GuestModel reducedModel = viewModel.getGuestModel();
                                    reducedModel.setChildren(reducedModel.getChildren() - 1);
                                } else {
                                    GuestModel reducedModel = viewModel.getGuestModel();
                                    reducedModel.setAdults(reducedModel.getAdults() - 1);
                                }
                            }
                        }
                        viewModel.mutableGuests.setValue(viewModel.getGuestModel());
                        return;
                    }
                    viewModel.mutableResult.setValue("Minimum 1 room required");
                    return;
                }
                return;
            }
            case 3: {
                GuestsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Blocked once the total reaches getMaxTotalGuests. After the adult is added,
                    // one room is added if the adults or the total exceed getMaxGuestByRoom, and
                    // only one per click whatever the size of the overflow.
                    if (viewModel.getGuestModel().getTotalGuest() < viewModel.getGuestModel().getMaxTotalGuests()) {
                        GuestModel guestModel = viewModel.getGuestModel();
                        guestModel.setAdults(guestModel.getAdults() + 1);
                        if (viewModel.getGuestModel().getAdults() > viewModel.getGuestModel().getMaxGuestByRoom() || viewModel.getGuestModel().getTotalGuest() > viewModel.getGuestModel().getMaxGuestByRoom()) {
                            GuestModel roomModel = viewModel.getGuestModel();
                            roomModel.setRooms(roomModel.getRooms() + 1);
                        }
                        viewModel.mutableGuests.setValue(viewModel.getGuestModel());
                        return;
                    }
                    viewModel.mutableResult.setValue("Maximum " + viewModel.getGuestModel().getMaxTotalGuests() + " guests allowed");
                    return;
                }
                return;
            }
            case 4: {
                GuestsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The last adult cannot be removed. After removal a room is dropped when rooms
                    // now exceed adults, and children above getMaxChildByAdult are removed one at
                    // a time: with a limit of 3 and 5 children, 2 are removed.
                    if (viewModel.getGuestModel().getAdults() > 1) {
                        GuestModel guestModel = viewModel.getGuestModel();
                        guestModel.setAdults(guestModel.getAdults() - 1);
                        if (viewModel.getGuestModel().getAdults() < viewModel.getGuestModel().getRooms()) {
                            GuestModel roomModel = viewModel.getGuestModel();
                            roomModel.setRooms(roomModel.getRooms() - 1);
                        }
                        if (viewModel.getGuestModel().getMaxChildByAdult() < viewModel.getGuestModel().getChildren()) {
                            int children = viewModel.getGuestModel().getChildren() - viewModel.getGuestModel().getMaxChildByAdult();
                            for (int removed = 0; removed < children; removed++) {
                                GuestModel childModel = viewModel.getGuestModel();
                                childModel.setChildren(childModel.getChildren() - 1);
                            }
                        }
                        viewModel.mutableGuests.setValue(viewModel.getGuestModel());
                        return;
                    }
                    viewModel.mutableResult.setValue("Minimum 1 adult required");
                    return;
                }
                return;
            }
            case 5: {
                GuestsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The total limit is checked first, so when both limits are reached the guests
                    // message is the one posted. The child limit compares the child count with
                    // getMaxChildByAdult directly, and its message uses "adult" for one adult and
                    // "adults" above that.
                    if (viewModel.getGuestModel().getTotalGuest() < viewModel.getGuestModel().getMaxTotalGuests()) {
                        if (viewModel.getGuestModel().getChildren() < viewModel.getGuestModel().getMaxChildByAdult()) {
                            GuestModel guestModel = viewModel.getGuestModel();
                            guestModel.setChildren(guestModel.getChildren() + 1);
                            if (viewModel.getGuestModel().getTotalGuest() > viewModel.getGuestModel().getMaxGuestByRoom()) {
                                GuestModel roomModel = viewModel.getGuestModel();
                                roomModel.setRooms(roomModel.getRooms() + 1);
                            }
                            viewModel.mutableGuests.setValue(viewModel.getGuestModel());
                            return;
                        }
                        viewModel.mutableResult.setValue("Maximum " + viewModel.getGuestModel().getMaxChildByAdult() + " children allowed with " + viewModel.getGuestModel().getAdults() + ' ' + (viewModel.getGuestModel().getAdults() > 1 ? "adults" : "adult"));
                        return;
                    }
                    viewModel.mutableResult.setValue("Maximum " + viewModel.getGuestModel().getMaxTotalGuests() + " guests allowed");
                    return;
                }
                return;
            }
            case 6: {
                GuestsViewModel viewModel = this.viewModel;
                // Removing a child at 0 does nothing and posts no message, unlike the other
                // decrement cases.
                if (viewModel != null && viewModel.getGuestModel().getChildren() > 0) {
                    GuestModel guestModel = viewModel.getGuestModel();
                    guestModel.setChildren(guestModel.getChildren() - 1);
                    viewModel.mutableGuests.setValue(viewModel.getGuestModel());
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
