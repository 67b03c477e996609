/*
 * Binds the destination screen to a DestinationViewModel. Four LiveData values set the visibility
 * of rootLayout and backIcon, shimmerLayout and errorView, plus errorView's text and color, and
 * two click listeners write 1 or 2 to the model's locationsSource. setViewModel or a LiveData
 * change sets a dirty bit and requests a rebind. executeBindings then takes and clears those bits,
 * re-registers the observers it reads and writes only the views whose inputs changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.destination.DestinationViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DestinationBindingImpl extends DestinationBindingBase implements ClickHandler {

    /**
     * Views found by id rather than by binding tag, mapped to slots 6 to 22. Slots 0 to 5 are the
     * tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.textView56, 8);
        sViewsWithIds.put(R.id.ll_search, 9);
        sViewsWithIds.put(R.id.constraintLayout2, 10);
        sViewsWithIds.put(R.id.imageView4, 11);
        sViewsWithIds.put(R.id.textView11, 12);
        sViewsWithIds.put(R.id.imageView7, 13);
        sViewsWithIds.put(R.id.textView12, 14);
        sViewsWithIds.put(R.id.imageView27, 15);
        sViewsWithIds.put(R.id.textView59, 16);
        sViewsWithIds.put(R.id.dealsep, 17);
        sViewsWithIds.put(R.id.desrecycler, 18);
        sViewsWithIds.put(R.id.csl_recent_locations, 19);
        sViewsWithIds.put(R.id.textView8, 20);
        sViewsWithIds.put(R.id.tv_clear, 21);
        sViewsWithIds.put(R.id.recent_recycler, 22);
    }
    /**
     * Bits 0x1 to 0x8 mark changes of tabPositionLive, searchState, loadingState and errorState,
     * 0x10 marks a new view model and 0x20 a full refresh. Higher bits only record branch results
     * on the local copy in executeBindings. The -1 lasts only until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with type numbers 1 and 2, which handleClick uses to tell
     * the two clicks apart.
     */
    public final ClickListener mTypeOneListener;
    public final ClickListener mTypeTwoListener;

    public DestinationBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Twenty-three slots: the root in 0, five tagged views in 1 to 5 and the ids above in 6 to
        // 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private DestinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[19]
            , (RecyclerView) bindings[18]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[22]
            , (ShimmerFrameLayout) bindings[4]
            , (EditText) bindings[12]
            , (EditText) bindings[14]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.backIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.shimmerLayout.setTag(null);
        this.errorView.setTag(null);
        this.setRootTag(root);
        // Attached to iconView and backIcon by executeBindings, which sees the 0x20 bit from the
        // invalidateAll call below.
        mTypeOneListener = new ClickListener(1, 0, this);
        mTypeTwoListener = new ClickListener(2, 0, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 alone is enough because every section mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (8 == variableId) {
            setViewModel((DestinationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(DestinationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every section mask, so a new model re-reads all four LiveData values
            // and re-registers their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones passed to updateLiveDataRegistration in executeBindings: 0
        // tabPositionLive, 1 searchState, 2 loadingState, 3 errorState. Returning true makes the
        // library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabPositionLive((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSearchState((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingState((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelErrorState((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabPositionLive(MutableLiveData ViewModelTabPositionLive, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchState(MutableLiveData ViewModelSearchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(MutableLiveData ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorState(MutableLiveData ViewModelErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DestinationViewModel viewModel = this.viewModel;
        int tabPositionVisibility;
        boolean searchStateValue;
        int statusTextColor;
        LiveData viewModelLoadingState;
        Boolean loadingStateValue;
        int statusTextVisibility;
        int shimmerVisibility;

        // 0x3f covers every input bit. With none set, every computed value falls back to its
        // default and the mask checks below skip all view writes.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData viewModelTabPositionLive = null;
                if (viewModel != null) {
                    // read viewModel.tabPositionLive
                    viewModelTabPositionLive = viewModel.getTabPositionLive();
                }
                // Re-registers local field 0 on the current LiveData, or drops the observer when
                // it is null. LiveData updates reach onFieldChange only once a lifecycle owner is
                // set on the binding.
                updateLiveDataRegistration(0, viewModelTabPositionLive);
                // read safeUnbox(viewModel.tabPositionLive.getValue()) == 1
                boolean isFirstTab = ViewDataBinding.safeUnbox(viewModelTabPositionLive != null
                        ? (Integer) viewModelTabPositionLive.getValue() : null) == 1;
                // safeUnbox turns a null model, LiveData or value into 0. For example, a position
                // of 1 gives VISIBLE, while 0, 2 or null gives GONE for rootLayout and backIcon.
                dirtyFlags |= isFirstTab ? 0x800L : 0x400L;
                tabPositionVisibility = isFirstTab ? View.VISIBLE : View.GONE;
            } else {
                tabPositionVisibility = 0;
            }

            // This section also runs on a loading-only change (mask 0x36 includes 0x4), because
            // the status text depends on both values.
            if ((dirtyFlags & 0x36L) != 0L) {
                LiveData viewModelSearchState = null;
                if (viewModel != null) {
                    // read viewModel.searchState
                    viewModelSearchState = viewModel.getSearchState();
                }
                updateLiveDataRegistration(1, viewModelSearchState);
                // read safeUnbox(viewModel.searchState.getValue())
                searchStateValue = ViewDataBinding.safeUnbox(viewModelSearchState != null
                        ? (Boolean) viewModelSearchState.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= searchStateValue ? 0x200L : 0x100L;
                }
                // 0x1000 marks searchState false, which sends the text computation below into its
                // loadingState branch; 0x2000 marks true.
                if (searchStateValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
                // Red when searchState is true, text_blue2 when false. A loading-only change (0x4)
                // leaves the color at 0, and it is not applied because the write is guarded by
                // 0x32.
                statusTextColor = (dirtyFlags & 0x32L) != 0L
                        ? searchStateValue ? ViewDataBinding.getColorFromResource(this.errorView, R.color.red)
                        : ViewDataBinding.getColorFromResource(this.errorView, R.color.text_blue2) : 0;
            } else {
                statusTextColor = 0;
                searchStateValue = false;
            }

            if ((dirtyFlags & 0x34L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                } else {
                    viewModelLoadingState = null;
                }
                updateLiveDataRegistration(2, viewModelLoadingState);
                if (viewModelLoadingState != null) {
                    loadingStateValue = (Boolean) viewModelLoadingState.getValue();
                } else {
                    loadingStateValue = null;
                }
                // A null value unboxes to false. For example, loadingState null or false gives
                // GONE for errorView and true gives VISIBLE.
                boolean loadingStateUnboxed = ViewDataBinding.safeUnbox(loadingStateValue);
                if (loadingStateUnboxed) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
                statusTextVisibility = loadingStateUnboxed ? View.VISIBLE : View.GONE;
            } else {
                viewModelLoadingState = null;
                statusTextVisibility = 0;
                loadingStateValue = null;
            }

            // Runs for 0x38: errorState true shows shimmerLayout, while false or null hides it
            // with GONE.
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData viewModelErrorState = null;
                if (viewModel != null) {
                    // read viewModel.errorState
                    viewModelErrorState = viewModel.getErrorState();
                }
                updateLiveDataRegistration(3, viewModelErrorState);
                boolean errorStateValue = ViewDataBinding.safeUnbox(viewModelErrorState != null
                        ? (Boolean) viewModelErrorState.getValue() : null);
                dirtyFlags |= errorStateValue ? 0x8000L : 0x4000L;
                shimmerVisibility = errorStateValue ? View.VISIBLE : View.GONE;
            } else {
                shimmerVisibility = 0;
            }
        } else {
            tabPositionVisibility = 0;
            viewModelLoadingState = null;
            statusTextColor = 0;
            shimmerVisibility = 0;
            searchStateValue = false;
            statusTextVisibility = 0;
            loadingStateValue = null;
        }

        String statusTextValue;
        // searchState is false: show "no result" text depending on loadingState
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Reads loadingState again because the loading section may not have run, for example
            // after a search-only change with mask 0x2. Registering field 2 again keeps its
            // observer current.
            if (viewModel != null) {
                viewModelLoadingState = viewModel.getLoadingState();
            }
            updateLiveDataRegistration(2, viewModelLoadingState);
            boolean loadingStateUnboxed = ViewDataBinding.safeUnbox(viewModelLoadingState != null
                    ? (Boolean) viewModelLoadingState.getValue() : loadingStateValue);
            if ((dirtyFlags & 0x34L) != 0L) {
                if (loadingStateUnboxed) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            dirtyFlags |= loadingStateUnboxed ? 0x80L : 0x40L;
            // For example, searchState false with loadingState true yields the no_result_found
            // string, and with loadingState false an empty string.
            statusTextValue = loadingStateUnboxed
                    ? this.errorView.getResources().getString(R.string.no_result_found) : "";
        } else {
            statusTextValue = null;
        }
        // Text is written only when search, loading, model or full-refresh bits are set.
        // searchState true overrides the branch above, so true with loading true still shows
        // label_no_network.
        long statusTextDirty = dirtyFlags & 0x36L;
        if (statusTextDirty != 0L) {
            if (searchStateValue) {
                statusTextValue = this.errorView.getResources().getString(R.string.label_no_network);
            }
        } else {
            statusTextValue = null;
        }

            if ((dirtyFlags & 0x31L) != 0L) {
                this.rootLayout.setVisibility(tabPositionVisibility);
                this.backIcon.setVisibility(tabPositionVisibility);
            }
            // Listeners are attached only on a full refresh, that is at construction or a later
            // invalidateAll; a new view model does not reattach them.
            if ((dirtyFlags & 0x20L) != 0L) {
                this.iconView.setOnClickListener(mTypeOneListener);
                this.backIcon.setOnClickListener(mTypeTwoListener);
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                this.shimmerLayout.setVisibility(shimmerVisibility);
            }
            if (statusTextDirty != 0L) {
                TextViewBindingAdapter.setText(this.errorView, statusTextValue);
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                this.errorView.setTextColor(statusTextColor);
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                this.errorView.setVisibility(statusTextVisibility);
            }
    }

    @Override
    public final void handleClick(int TypeNum) {
        // With no model set, a click does nothing; type numbers other than 1 and 2 are ignored.
        switch(TypeNum) {
            case 1: {
                // localize variables for thread safety
                DestinationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Type 1 matches mTypeOneListener, which executeBindings attaches to iconView;
                    // it writes 1 to locationsSource.
                    viewModel.getLocationsSource().setValue(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DestinationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Type 2 matches mTypeTwoListener on backIcon and writes 2.
                    viewModel.getLocationsSource().setValue(2);
                }
                break;
            }
        }
    }
}
