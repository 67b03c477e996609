/*
 * Binds a hotel search form to a HotelViewModel. Three observed string fields fill three text
 * views, and four click listeners move the view model's searchStep to the destination, guests,
 * dates or search-hotel step. A field change or setViewModel sets a dirty bit and requests a
 * rebind. executeBindings clears the bits, re-registers the fields it reads and rewrites only the
 * affected texts. The bits are 1 destination, 2 guests, 4 dates, 8 view model and 16 full
 * invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics.HotelSearchStep;
import callback.ClickHandler;
import callback.ClickListener;
import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.hotels.HotelViewModel;

public final class HotelSearchBindingImpl extends HotelDetailsBinding implements ClickHandler {

    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * These listeners are built once in the constructor. They are attached only on a full
     * invalidate, because they read the view model at click time rather than at bind time.
     */
    public final ClickListener searchClickListener;

    public final ClickListener guestsClickListener;

    public final ClickListener datesClickListener;

    public final ClickListener destinationClickListener;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Views found by ID fill slots 5 to 8. Slots 0 to 4 (the motion layout and the four text
        // views) come from binding tags.
        sparseIntArray.put(R.id.appBarLayout, 5);
        sparseIntArray.put(R.id.tvWish, 6);
        sparseIntArray.put(R.id.imageView2, 7);
        sparseIntArray.put(R.id.NestedScrollView, 8);
    }

    public HotelSearchBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, (ViewDataBinding.IncludedLayouts) null, VIEWS_WITH_IDS));
    }

    /**
     * Acts only on index 0. It marks bit 1, so the destination text is refreshed on the next pass.
     */
    private boolean onChangeViewModelDestinationName(ObservableField<String> observableField, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Marks bit 4, refreshing the dates text.
     */
    private boolean onChangeViewModelDatesText(ObservableField<String> observableField, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Marks bit 2, refreshing the guests text.
     */
    private boolean onChangeViewModelGuestsText(ObservableField<String> observableField, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void handleClick(int viewId) {
        if (viewId == 1) {
            HotelViewModel hotelViewModel = this.viewModel;
            if (hotelViewModel != null) {
                hotelViewModel.searchStep.setValue(HotelSearchStep.DESTINATION);
                return;
            }
            return;
        }
        if (viewId == 2) {
            HotelViewModel hotelViewModel2 = this.viewModel;
            if (hotelViewModel2 != null) {
                hotelViewModel2.searchStep.setValue(HotelSearchStep.GUESTS);
                return;
            }
            return;
        }
        if (viewId == 3) {
            HotelViewModel hotelViewModel3 = this.viewModel;
            if (hotelViewModel3 != null) {
                hotelViewModel3.searchStep.setValue(HotelSearchStep.DATES);
                return;
            }
            return;
        }
        if (viewId != 4) {
            return;
        }
        HotelViewModel hotelViewModel4 = this.viewModel;
        if (hotelViewModel4 != null) {
            hotelViewModel4.searchStep.setValue(HotelSearchStep.SEARCH_HOTEL);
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
            // 16 is in every mask executeBindings tests, so a full invalidate rewrites all three
            // texts and reattaches all four listeners.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        // Field ids follow the registration slots in executeBindings: 0 destination, 1 guests, 2
        // dates.
        return switch (fieldId) {
            case 0 -> onChangeViewModelDestinationName((ObservableField<String>) object, index);
            case 1 -> onChangeViewModelGuestsText((ObservableField<String>) object, index);
            case 2 -> onChangeViewModelDatesText((ObservableField<String>) object, index);
            default -> false;
        };
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 8 is accepted. Any other id returns false without touching the view
        // model.
        if (8 != variableId) {
            return false;
        }
        setViewModel((HotelViewModel) value);
        return true;
    }

    @Override
    public final void setViewModel(HotelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new view model re-reads all three strings. It
            // is not in the listener mask 16.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String destinationName;
        String datesText;
        String guestsText;
        synchronized (this) {
            // Copying and then clearing under the lock lets a change that lands mid-pass set a new
            // bit for the next rebind.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HotelViewModel hotelViewModel = this.viewModel;
        // Example: a guests change alone leaves flags at 2. 2 & 26 is nonzero while 2 & 25 and 2 &
        // 28 are zero, so only guestsText is read and only nameText is rewritten.
        if ((flags & 31) != 0) {
            if ((flags & 25) != 0) {
                ObservableField<String> destinationName2 = hotelViewModel != null ? hotelViewModel.destinationName : null;
                updateRegistration(0, destinationName2);
                // A null model or null field yields a null string, which is still passed to
                // setText below.
                if (destinationName2 != null) {
                    destinationName = destinationName2.get();
                } else {
                    destinationName = null;
                }
            } else {
                destinationName = null;
            }
            if ((flags & 26) != 0) {
                ObservableField<String> guestsText2 = hotelViewModel != null ? hotelViewModel.guestsText : null;
                updateRegistration(1, guestsText2);
                if (guestsText2 != null) {
                    guestsText = guestsText2.get();
                } else {
                    guestsText = null;
                }
            } else {
                guestsText = null;
            }
            if ((flags & 28) != 0) {
                ObservableField<String> datesText2 = hotelViewModel != null ? hotelViewModel.datesText : null;
                updateRegistration(2, datesText2);
                if (datesText2 != null) {
                    datesText = datesText2.get();
                } else {
                    datesText = null;
                }
            } else {
                datesText = null;
            }
        } else {
            datesText = null;
            destinationName = null;
            guestsText = null;
        }
        // The listeners are final and read the view model only when clicked, so attaching them on
        // bit 16 alone is enough.
        if ((flags & 16) != 0) {
            this.nameText.setOnClickListener(this.guestsClickListener);
            this.priceText.setOnClickListener(this.datesClickListener);
            this.ratingText.setOnClickListener(this.searchClickListener);
            this.addressText.setOnClickListener(this.destinationClickListener);
        }
        // nameText shows the guests text and priceText shows the dates text. ratingText only gets
        // a click listener, with no bound text.
        if ((flags & 26) != 0) {
            TextViewBindingAdapter.setText(this.nameText, guestsText);
        }
        if ((flags & 28) != 0) {
            TextViewBindingAdapter.setText(this.priceText, datesText);
        }
        if ((flags & 25) != 0) {
            TextViewBindingAdapter.setText(this.addressText, destinationName);
        }
    }

    private HotelSearchBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (MotionLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.motionLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        // The first argument is the id that selects a branch of handleClick.
        this.searchClickListener = new ClickListener(4, 0, this);
        this.guestsClickListener = new ClickListener(2, 0, this);
        this.datesClickListener = new ClickListener(3, 0, this);
        this.destinationClickListener = new ClickListener(1, 0, this);
        // invalidateAll replaces the -1 with bit 16, so the first pass attaches the listeners and
        // fills all texts.
        invalidateAll();
    }
}
