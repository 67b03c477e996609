/*
 * Binds a WelroNixViewModel to a destination search screen, driving two visibilities: the loading
 * shimmer follows showProgress and the subtitle follows showClear. Dirty bits record what changed:
 * 0x1 for showClear, 0x2 for showProgress, 0x4 for a new view model and 0x8 for a full
 * invalidation. setViewModel and invalidateAll set bits and request a rebind. executeBindings
 * takes and clears the bits under the lock, re-registers listeners on the two observable fields
 * and writes only the visibilities whose bits are set. When a registered field fires,
 * onFieldChange sets 0x1 or 0x2 and returns true, and the base class follows with a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.flight.destination.WelroNixViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FlightLocationBinding extends FlightLocationBaseBinding {

    // Use a SparseIntArray for view ID mapping
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appBarLayout, 3);
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(R.id.imageView15, 5);
        viewIdMap.put(R.id.textView56, 6);
        viewIdMap.put(R.id.ll_search, 7);
        viewIdMap.put(R.id.constraintLayout2, 8);
        viewIdMap.put(R.id.imageView4, 9);
        viewIdMap.put(R.id.textView11, 10);
        viewIdMap.put(R.id.imageView27, 11);
        viewIdMap.put(R.id.textView59, 12);
        viewIdMap.put(R.id.dealsep, 13);
        viewIdMap.put(R.id.desrecycler, 14);
        viewIdMap.put(R.id.csl_recent_locations, 15);
        viewIdMap.put(R.id.textView8, 16);
        viewIdMap.put(R.id.tv_clear, 17);
        viewIdMap.put(R.id.recent_recycler, 18);
    }


    // Use ViewDataBinding's dirty flag mechanism
    public long dirtyFlags = -1L;


    public FlightLocationBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // Map the layout's views once and hand them to the base binding
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 19,
                null, viewIdMap));
    }

    private FlightLocationBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 14 is the destination list, 5 the header image, 1 the shimmer, 10 the search field,
        // 6 the title and 2 the subtitle.
        super(bindingComponent, root,
                (RecyclerView) bindings[14],
                (ImageView) bindings[5],
                (ShimmerFrameLayout) bindings[1],
                (EditText) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[2]
        );

        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        // Only the shimmer and subtitle have their tags cleared, and they are the two views
        // executeBindings writes.
        this.loadingShimmer.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);


        // 0x8 passes both the 0xd and the 0xe test, so the first pass sets both visibilities even
        // with no view model.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localizedDirtyFlags;
        synchronized (this) {
            localizedDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowClearGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowProgressGetValue = null;
        int viewModelShowClearVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowClearGet = null;
        int viewModelShowProgressVISIBLEViewGONE = 0;
        boolean viewModelShowClearAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowClear = false;
        boolean viewModelShowProgressAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress = false;
        // The model is read once, so both branches use the same instance.
        com.zennoto.rentalcars.ui.flight.destination.WelroNixViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelShowProgressGet = null;

        // 0xf covers all four change bits; with none of them set, neither visibility is
        // recomputed.
        if ((localizedDirtyFlags & 0xfL) != 0) {
            // 0xd means showClear changed, a new model or a full invalidation, so a showProgress
            // change alone skips this block. Example: a showProgress event leaves 0x2, and 0x2 &
            // 0xd is 0.
            if ((localizedDirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showClear
                    viewModelShowClearGetValue = viewModel.showClear;
                }
                // Points local field 0 at the current showClear field, moving the listener off a
                // field from any previous model; a null value drops the registration.
                updateRegistration(0, viewModelShowClearGetValue);


                if (viewModelShowClearGetValue != null) {
                    // read viewModel.showClear.get()
                    viewModelShowClearGet = viewModelShowClearGetValue.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showClear.get())
                viewModelShowClearAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowClear = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowClearGet);
                if((localizedDirtyFlags & 0xdL) != 0) {
                    if(viewModelShowClearAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowClear) {
                        // These higher bits go only into the local copy and record which branch of
                        // the condition was taken.
                        localizedDirtyFlags |= 0x20L;
                    } else {
                        localizedDirtyFlags |= 0x10L;
                    }
                }
                // read viewModel.showClear.get() ? View.VISIBLE : View.GONE
                viewModelShowClearVISIBLEViewGONE = (viewModelShowClearAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowClear) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe means showProgress changed, a new model or a full invalidation. Example: a
            // showClear event alone leaves 0x1, and 0x1 & 0xe is 0, so the shimmer is left as it
            // is.
            if ((localizedDirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgressGetValue = viewModel.showProgress;
                }
                // Local field 1 tracks showProgress, matching case 1 in onFieldChange.
                updateRegistration(1, viewModelShowProgressGetValue);


                if (viewModelShowProgressGetValue != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgressGetValue.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.get())
                viewModelShowProgressAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGet);
                if((localizedDirtyFlags & 0xeL) != 0) {
                    if(viewModelShowProgressAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress) {
                        localizedDirtyFlags |= 0x80L;
                    } else {
                        localizedDirtyFlags |= 0x40L;
                    }
                }
                // read viewModel.showProgress.get() ? View.VISIBLE : View.GONE
                viewModelShowProgressVISIBLEViewGONE = (viewModelShowProgressAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // A view is written only when its source may have changed. The shimmer's visibility
        // follows showProgress.
        if ((localizedDirtyFlags & 0xeL) != 0) {
            this.loadingShimmer.setVisibility(viewModelShowProgressVISIBLEViewGONE);
        }
        // The subtitle's visibility follows showClear.
        if ((localizedDirtyFlags & 0xdL) != 0) {
            this.subtitleText.setVisibility(viewModelShowClearVISIBLEViewGONE);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 is in both masks, so any pending bits it drops are
            // recomputed anyway.
            dirtyFlags = 8L;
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
        if (8 == variableId) {
            // Id 8 is the view model and every other id returns false; a value of another type
            // throws ClassCastException.
            setViewModel((com.zennoto.rentalcars.ui.flight.destination.WelroNixViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones given to updateRegistration, 0 for showClear and 1 for
        // showProgress; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowClear((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
        private boolean onChangeViewModelShowClear(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowClear, int fieldId) {
            // Field id 0 is the whole-object change an ObservableField reports when it is set.
            // Only then is the binding marked dirty and true returned, so that a rebind follows.
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            } else {
                return false;
            }
        }

        private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        // Bit 0x2 selects only the showProgress branch, so the subtitle is not
                        // rewritten.
                        dirtyFlags |= 0x2L;
                }
                return true;
            } else {
                return false;
            }
        }
    @Override
    public final void setViewModel(@Nullable WelroNixViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so a new model refreshes both visibilities and
            // re-registers both fields.
            dirtyFlags |= 0x4L;
        }
        // Property id 8 is the same id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
