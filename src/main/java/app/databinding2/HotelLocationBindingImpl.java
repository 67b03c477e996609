/*
 * Binds a hotel location search screen to a HotelLocViewModel. The model's isLoading field drives
 * the visibility of a shimmer layout, and its hasQuery field drives a close button and a title.
 * setViewModel, or a change in either observed field, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits, re-registers the observed fields and
 * updates only the views whose bits were set. Bit 1 is isLoading, bit 2 is hasQuery, bit 4 is the
 * view model and bit 8 is a full invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.hotels.HotelLocViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class HotelLocationBindingImpl extends HotelLocationBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Only views reached by ID are listed here. Slots 0 to 3 come from the layout's binding
        // tags; they are the four views whose tags the constructor clears.
        sparseIntArray.put(R.id.appBarLayout, 4);
        sparseIntArray.put(R.id.toolbar, 5);
        sparseIntArray.put(R.id.imageView15, 6);
        sparseIntArray.put(R.id.textView56, 7);
        sparseIntArray.put(R.id.ll_search, 8);
        sparseIntArray.put(R.id.constraintLayout2, 9);
        sparseIntArray.put(R.id.imageView4, 10);
        sparseIntArray.put(R.id.textView11, 11);
        sparseIntArray.put(R.id.imageView27, 12);
        sparseIntArray.put(R.id.textView59, 13);
        sparseIntArray.put(R.id.dealsep, 14);
        sparseIntArray.put(R.id.cslRecentLocations, 15);
        sparseIntArray.put(R.id.textView8, 16);
        sparseIntArray.put(R.id.tv_clear, 17);
        sparseIntArray.put(R.id.desrecycler, 18);
    }

    public HotelLocationBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, VIEWS_WITH_IDS));
    }

    /**
     * Only index 0 is acted on. It marks bit 2, so the next pass recomputes the close button and
     * title visibility.
     */
    private boolean onChangeViewModelHasQuery(ObservableField<Boolean> observableField, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same pattern for isLoading: bit 1 makes the next pass recompute the shimmer visibility.
     */
    private boolean onChangeViewModelIsLoading(ObservableField<Boolean> observableField, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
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
            // Bit 8 belongs to every mask executeBindings tests (15, 13 and 14), so a full
            // invalidate refreshes every bound view.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateRegistration in executeBindings: 0
        // for isLoading and 1 for hasQuery.
        return switch (localFieldId) {
            case 0 -> onChangeViewModelIsLoading((ObservableField<Boolean>) object, fieldId);
            case 1 -> onChangeViewModelHasQuery((ObservableField<Boolean>) object, fieldId);
            default -> false;
        };
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id other than 8 returns false and leaves the view model unchanged.
        if (8 != variableId) {
            return false;
        }
        setViewModel((HotelLocViewModel) value);
        return true;
    }

    @Override
    public final void setViewModel(HotelLocViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Bit 4 is in both the loading mask and the query mask, so a new view model re-reads both
        // fields.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean hasQuery;
        int visibleRemainder;
        int visibleRemainder3 = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A change arriving during the pass
            // then sets fresh bits for a later rebind instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HotelLocViewModel hotelLocViewModel = this.viewModel;
        // 15 is the union of all four bits. 13 covers isLoading, the view model and invalidate, so
        // a hasQuery change alone skips the loading branch.
        if ((15 & flags) != 0) {
            if ((13 & flags) != 0) {
                ObservableField<Boolean> isLoading = hotelLocViewModel != null ? hotelLocViewModel.isLoading : null;
                // Registering on every pass attaches the listener to the current view model's
                // field, so later changes reach onFieldChange.
                updateRegistration(0, isLoading);
                boolean safeUnbox = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.get() : null);
                if ((flags & 13) != 0) {
                    if (safeUnbox) {
                        flags |= 32;
                    } else {
                        flags |= 16;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. If isLoading is true the result is 0 and
                // the shimmer shows; a null model or value unboxes to false and gives 8, hiding
                // it.
                visibleRemainder = safeUnbox ? 0 : 8;
            } else {
                visibleRemainder = 0;
            }
            if ((flags & 14) != 0) {
                ObservableField<Boolean> hasQuery2 = hotelLocViewModel != null ? hotelLocViewModel.hasQuery : null;
                updateRegistration(1, hasQuery2);
                hasQuery = ViewDataBinding.safeUnbox(hasQuery2 != null ? hasQuery2.get() : null);
                if ((flags & 14) != 0) {
                    if (hasQuery) {
                        flags |= 128;
                    } else {
                        flags |= 64;
                    }
                }
                // A missing or false hasQuery hides the close button and title. True leaves the
                // default 0, so they are visible.
                if (!hasQuery) {
                    visibleRemainder3 = 8;
                }
            }
        } else {
            visibleRemainder = 0;
        }
        // Each view is written only when its own mask matches. For example, flags of 1 (isLoading
        // alone) leave the close button and title untouched.
        if ((flags & 14) != 0) {
            this.closeButton.setVisibility(visibleRemainder3);
            this.titleText.setVisibility(visibleRemainder3);
        }
        if ((flags & 13) != 0) {
            this.shimmerLayout.setVisibility(visibleRemainder);
        }
    }

    private HotelLocationBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (RecyclerView) bindings[18], (ImageView) bindings[6], (ImageView) bindings[2], (ShimmerFrameLayout) bindings[1], (EditText) bindings[11], (TextView) bindings[17], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.shimmerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
