/*
 * Binds a car-detail screen's views to a CarDetailViewModel. Seven LiveData fields of the view
 * model drive text, visibility, tab colours and backgrounds, and eight click listeners forward
 * taps to viewModel.onAction. Each observed LiveData owns one bit of mDirtyFlags: observer slot n
 * sets bit 1<<n in onFieldChange, setViewModel sets 0x80 and invalidateAll sets 0x100.
 * executeBindings takes and clears those bits under the lock, reads only the LiveData whose masks
 * are hit, re-registers their observers, then pushes the results to the views behind the same
 * masks. The constructor must end with invalidateAll, because only the 0x100 bit wires the click
 * listeners.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;
import callback.OnClickListener;
import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.CarMainModel;
import com.zennoto.rentalcars.dataprovider.CarModel;
import com.zennoto.rentalcars.ui.cardetail.CarDetailViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.content.res.AppCompatResources;

public final class CarDetailBinding extends FragmentCarDetailBinding implements ClickCallback {

    /**
     * Maps views that have an id but no binding tag to their slots, 22 to 44, in the 45-entry
     * array that mapBindings fills; the lower slots come from the layout's binding tags, with slot
     * 0 the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces it with 0x100. Bits 0 to 6 mirror the observer slots, 0x80 marks a
     * new view model and 0x100 a full rebind; executeBindings ORs higher bits only into its local
     * copy.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener is built with the number that its case in onClickCallback handles: 1 sits on
     * imageFavorite, 2 on textCarPrice, 3 on layoutFeatures, 4 on textRating, 5 on textDays, 6 on
     * textReviews, 7 on layoutOptions and 8 on imageCar.
     */
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback8;

    static {
        sViewsWithIds.put(R.id.bgView, 22);
        sViewsWithIds.put(R.id.imageView19, 23);
        sViewsWithIds.put(R.id.viewblank, 24);
        sViewsWithIds.put(R.id.cvOffers, 25);
        sViewsWithIds.put(R.id.offer_recycler, 26);
        sViewsWithIds.put(R.id.scrollview, 27);
        sViewsWithIds.put(R.id.constraintLayout5, 28);
        sViewsWithIds.put(R.id.guideline4, 29);
        sViewsWithIds.put(R.id.carsrecycler, 30);
        sViewsWithIds.put(R.id.textView411, 31);
        sViewsWithIds.put(R.id.textView46, 32);
        sViewsWithIds.put(R.id.textView47, 33);
        sViewsWithIds.put(R.id.carimgsec, 34);
        sViewsWithIds.put(R.id.textView49, 35);
        sViewsWithIds.put(R.id.imageView21, 36);
        sViewsWithIds.put(R.id.iv_agency1, 37);
        sViewsWithIds.put(R.id.mapsec, 38);
        sViewsWithIds.put(R.id.textView50, 39);
        sViewsWithIds.put(R.id.textView34, 40);
        sViewsWithIds.put(R.id.textView51, 41);
        sViewsWithIds.put(R.id.ll_drop_off, 42);
        sViewsWithIds.put(R.id.textView54, 43);
        sViewsWithIds.put(R.id.tvTitle, 44);
    }

    public CarDetailBinding(final View root, final DataBindingComponent bindingComponent) {
        // Lets mapBindings walk the inflated tree once to collect all 45 views, then hands the
        // array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }

    private CarDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts fixed slots of the array to the views the parent expects; an empty slot passes
        // null, and a view of another type throws ClassCastException here.
        super(bindingComponent, root, (MaterialCardView) bindings[34], (RecyclerView) bindings[30],
                (ConstraintLayout) bindings[19], (MotionLayout) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[23], (ImageView) bindings[36], (ImageView) bindings[20],
                (RecyclerView) bindings[26], (MaterialCardView) bindings[16], (ShimmerFrameLayout) bindings[21],
                (ShimmerFrameLayout) bindings[5], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[6], (TextView) bindings[17], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[40], (TextView) bindings[8], (TextView) bindings[12],
                (TextView) bindings[9], (TextView) bindings[13], (ConstraintLayout) bindings[15],
                (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[18], (TextView) bindings[43],
                (View) bindings[10], (View) bindings[14], (View) bindings[24]);
        // Clears the layout-time tags that mapBindings used to find these views; setRootTag then
        // records this binding on the root.
        contentLayout.setTag(null);
        motionLayout.setTag(null);
        imageFavorite.setTag(null);
        imageCar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        bookingCard.setTag(null);
        shimmerPrice.setTag(null);
        shimmerDetails.setTag(null);
        layoutFeatures.setTag(null);
        layoutHeader.setTag(null);
        layoutFooter.setTag(null);
        textCarName.setTag(null);
        textCarPrice.setTag(null);
        textCarType.setTag(null);
        textDropoff.setTag(null);
        textDays.setTag(null);
        textRating.setTag(null);
        textReviews.setTag(null);
        layoutOptions.setTag(null);
        textYear.setTag(null);
        divider1.setTag(null);
        divider2.setTag(null);
        setRootTag(root);
        // Listeners are created before invalidateAll so the first executeBindings pass, which
        // binds them under the 0x100 bit, finds them assigned.
        mCallback3 = new OnClickListener(3, 0, this);
        mCallback6 = new OnClickListener(6, 0, this);
        mCallback7 = new OnClickListener(7, 0, this);
        mCallback1 = new OnClickListener(1, 0, this);
        mCallback4 = new OnClickListener(4, 0, this);
        mCallback2 = new OnClickListener(2, 0, this);
        mCallback5 = new OnClickListener(5, 0, this);
        mCallback8 = new OnClickListener(8, 0, this);
        // Sets only 0x100, which every mask in executeBindings includes, so the first pass reads
        // every LiveData and binds every view.
        invalidateAll();
    }

    @Override
    public final void onClickCallback(final int sourceId) {
        switch (sourceId) {
            case 1: {
                CarDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAction(1);
                }
                break;
            }
            case 2: {
                CarDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAction(3);
                }
                break;
            }
            case 3: {
                CarDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAction(4);
                }
                break;
            }
            case 4: {
                CarDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAction(4);
                }
                break;
            }
            case 5: {
                CarDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAction(5);
                }
                break;
            }
            case 6: {
                CarDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAction(5);
                }
                break;
            }
            case 7: {
                CarDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAction(6);
                }
                break;
            }
            case 8: {
                CarDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAction(1);
                }
                break;
            }
            // Unknown source ids do nothing.
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a LiveData change that arrives during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CarDetailViewModel viewModel = this.viewModel;
        // 8 is View.GONE; the 0 used below is View.VISIBLE.
        int gone = 8;
        Boolean tabsHidden = null;
        MutableLiveData tabsHiddenLiveData = null;
        boolean isLoading;
        int loadingVisibility;
        Drawable leftTabBackground;
        Drawable rightTabBackground;
        int rightSubtitleColor;
        String subtitle;
        int motionVisibility;
        String bottomTextValue;
        int rightTitleColor;
        int leftSubtitleColor;
        String brand;
        int headerShimmerVisibility;
        int leftTitleColor;
        String infoTextValue;
        int leftIndicatorColor;
        int rightIndicatorColor;
        int tabsVisibility;
        // 0x1ff covers bits 0 to 8, which are every observer slot plus the view-model and
        // full-rebind bits. When none is set, the else branch supplies defaults and no LiveData is
        // read.
        if ((0x1ffL & dirtyFlags) != 0L) {
            // 0x181 means bit 0 (isHeaderLoading changed), 0x80 (new view model) or 0x100 (full
            // rebind); each read below is guarded the same way, by its slot bit plus 0x180.
            long headerFlags = dirtyFlags & 0x181L;
            if (headerFlags != 0L) {
                LiveData headerLoadingLiveData;
                if (viewModel != null) {
                    headerLoadingLiveData = viewModel.isHeaderLoading;
                } else {
                    headerLoadingLiveData = null;
                }
                // Registers observer slot 0 on this LiveData in place of any earlier one, so a
                // later change reaches onFieldChange with localFieldId 0; passing null drops the
                // observer.
                updateLiveDataRegistration(0, headerLoadingLiveData);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // value leaves the header shimmer gone.
                boolean headerLoading = ViewDataBinding.safeUnbox(
                        headerLoadingLiveData != null ? (Boolean) headerLoadingLiveData.getValue() : null);
                if (headerFlags != 0L) {
                    dirtyFlags |= headerLoading ? 268435456L : 134217728L;
                }
                if (!headerLoading) {
                    headerShimmerVisibility = 8;
                } else {
                    headerShimmerVisibility = 0;
                }
            } else {
                headerShimmerVisibility = 0;
            }
            // The left tab counts as selected unless selectedTab below turns out non-zero.
            int leftSelected = 1;
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData infoTextLiveData;
                if (viewModel != null) {
                    infoTextLiveData = viewModel.infoText;
                } else {
                    infoTextLiveData = null;
                }
                updateLiveDataRegistration(1, infoTextLiveData);
                if (infoTextLiveData != null) {
                    infoTextValue = (String) infoTextLiveData.getValue();
                } else {
                    infoTextValue = null;
                }
            } else {
                infoTextValue = null;
            }
            // 0x1c4 adds bit 6 (hideTabs) to the loading bit because the booking card depends on
            // both values; the narrower 0x184 guards the views that depend on loading alone.
            if ((dirtyFlags & 0x1c4L) != 0L) {
                LiveData loadingLiveData;
                if (viewModel != null) {
                    loadingLiveData = viewModel.isLoading;
                } else {
                    loadingLiveData = null;
                }
                updateLiveDataRegistration(2, loadingLiveData);
                isLoading = ViewDataBinding.safeUnbox(
                        loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
                if ((dirtyFlags & 0x184L) != 0L) {
                    dirtyFlags |= isLoading ? 1077936128L : 538968064L;
                }
                if ((dirtyFlags & 0x1c4L) != 0L) {
                    if (isLoading) {
                        // When not loading, bit 0x200000000 is added to the local flags. The block
                        // after the hideTabs read then re-reads hideTabs and recomputes
                        // tabsVisibility, which the booking card copies even when only isLoading
                        // changed.
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // While loading, contentLayout and shimmerPrice get 0 and motionLayout gets 8.
                // When loading ends they swap, for example isLoading false gives 8 to the first
                // two and 0 to motionLayout.
                if ((dirtyFlags & 0x184L) != 0L) {
                    if (isLoading) {
                        loadingVisibility = 0;
                    } else {
                        loadingVisibility = 8;
                    }
                    if (isLoading) {
                        motionVisibility = 8;
                    } else {
                        motionVisibility = 0;
                    }
                } else {
                    loadingVisibility = 0;
                    motionVisibility = 0;
                }
            } else {
                isLoading = false;
                loadingVisibility = 0;
                motionVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData subtitleLiveData;
                if (viewModel != null) {
                    subtitleLiveData = viewModel.subtitleText;
                } else {
                    subtitleLiveData = null;
                }
                updateLiveDataRegistration(3, subtitleLiveData);
                if (subtitleLiveData != null) {
                    subtitle = (String) subtitleLiveData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // 0x190 means selectedTab (bit 4) changed, or the view-model or full-rebind bit is
            // set.
            long tabFlags = dirtyFlags & 0x190L;
            if (tabFlags != 0L) {
                LiveData selectedTabLiveData;
                if (viewModel != null) {
                    selectedTabLiveData = viewModel.selectedTab;
                } else {
                    selectedTabLiveData = null;
                }
                updateLiveDataRegistration(4, selectedTabLiveData);
                // A null tab value unboxes to 0 and so selects the left tab. Only 0 selects left
                // and only 1 selects right; a value of 2, for example, leaves both unselected,
                // giving both unselect backgrounds and white indicators.
                int selectedTab = ViewDataBinding.safeUnbox(
                        selectedTabLiveData != null ? (Integer) selectedTabLiveData.getValue() : null);
                int rightSelected;
                if (selectedTab == 1) {
                    rightSelected = 1;
                } else {
                    rightSelected = 0;
                }
                if (selectedTab != 0) {
                    leftSelected = 0;
                }
                if (tabFlags != 0L) {
                    dirtyFlags |= rightSelected != 0 ? 85000192L : 42500096L;
                }
                if ((dirtyFlags & 0x190L) != 0L) {
                    dirtyFlags |= leftSelected != 0 ? 4295234560L : 2147617280L;
                }
                rightTabBackground = AppCompatResources.getDrawable(layoutHeader.getContext(),
                        rightSelected != 0 ? R.drawable.select_right_cd
                        : R.drawable.unselect_right_cd);
                // The right title and subtitle colours do not depend on the selection; only the
                // right background and indicator do.
                rightTitleColor = ViewDataBinding.getColorFromResource(textDays, R.color.black);
                rightSubtitleColor = ViewDataBinding.getColorFromResource(textReviews, R.color.day_text);
                rightIndicatorColor = rightSelected != 0
                        ? ViewDataBinding.getColorFromResource(divider2, R.color.orange_new)
                        : ViewDataBinding.getColorFromResource(divider2, R.color.white);
                leftIndicatorColor = leftSelected != 0
                        ? ViewDataBinding.getColorFromResource(divider1, R.color.orange_new)
                        : ViewDataBinding.getColorFromResource(divider1, R.color.white);
                // The left subtitle switches colour with the selection, day_text when selected and
                // text_blue2 otherwise, while the left title stays black.
                if (leftSelected != 0) {
                    leftSubtitleColor = ViewDataBinding.getColorFromResource(textRating, R.color.day_text);
                } else {
                    leftSubtitleColor = ViewDataBinding.getColorFromResource(textRating, R.color.text_blue2);
                }
                leftTitleColor = ViewDataBinding.getColorFromResource(leftSelected != 0 ? textDropoff : textDropoff,
                        R.color.black);
                Context context;
                int leftBackgroundRes;
                if (leftSelected != 0) {
                    context = layoutFeatures.getContext();
                    leftBackgroundRes = R.drawable.select_left_cd;
                } else {
                    context = layoutFeatures.getContext();
                    leftBackgroundRes = R.drawable.unselect_left_cd;
                }
                // Drawables are loaded through AppCompatResources with each target view's own
                // context, so they resolve against that view's theme.
                leftTabBackground = AppCompatResources.getDrawable(context, leftBackgroundRes);
            } else {
                leftTabBackground = null;
                rightTabBackground = null;
                leftSubtitleColor = 0;
                leftTitleColor = 0;
                leftIndicatorColor = 0;
                rightSubtitleColor = 0;
                rightIndicatorColor = 0;
                rightTitleColor = 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData bottomTextLiveData;
                if (viewModel != null) {
                    bottomTextLiveData = viewModel.bottomText;
                } else {
                    bottomTextLiveData = null;
                }
                updateLiveDataRegistration(5, bottomTextLiveData);
                if (bottomTextLiveData != null) {
                    bottomTextValue = (String) bottomTextLiveData.getValue();
                } else {
                    bottomTextValue = null;
                }
            } else {
                bottomTextValue = null;
            }
            // carModel is read as a plain field with no observer, so textCarPrice picks up the car
            // name only when the view model is set or the whole binding is invalidated. A null at
            // carModel, getCar() or getName() yields null text.
            if ((dirtyFlags & 0x180L) != 0L) {
                CarModel carModel;
                if (viewModel != null) {
                    carModel = viewModel.carModel;
                } else {
                    carModel = null;
                }
                CarMainModel carMain;
                if (carModel != null) {
                    carMain = carModel.getCar();
                } else {
                    carMain = null;
                }
                if (carMain != null) {
                    brand = carMain.getName();
                } else {
                    brand = null;
                }
            } else {
                brand = null;
            }
            // Reads hideTabs through observer slot 6; a null or false value gives the footer 0,
            // and true gives 8.
            if ((dirtyFlags & 0x1c0L) != 0L) {
                if (viewModel != null) {
                    tabsHiddenLiveData = viewModel.hideTabs;
                } else {
                    tabsHiddenLiveData = null;
                }
                updateLiveDataRegistration(6, tabsHiddenLiveData);
                if (tabsHiddenLiveData != null) {
                    tabsHidden = (Boolean) tabsHiddenLiveData.getValue();
                }
                boolean hidden = ViewDataBinding.safeUnbox(tabsHidden);
                if ((dirtyFlags & 0x2000001c0L) != 0L) {
                    if (hidden) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                tabsVisibility = hidden ? 8 : 0;
            } else {
                tabsVisibility = 0;
                tabsHidden = null;
            }
        } else {
            leftTabBackground = null;
            rightTabBackground = null;
            tabsHidden = null;
            brand = null;
            infoTextValue = null;
            subtitle = null;
            bottomTextValue = null;
            leftSubtitleColor = 0;
            rightTitleColor = 0;
            leftTitleColor = 0;
            headerShimmerVisibility = 0;
            leftIndicatorColor = 0;
            isLoading = false;
            loadingVisibility = 0;
            motionVisibility = 0;
            rightSubtitleColor = 0;
            rightIndicatorColor = 0;
            tabsVisibility = 0;
        }
        // Runs only when the not-loading bit was added above, and repeats the slot 6 registration.
        // With no view model it falls back to the LiveData and value read earlier; if both are
        // null, hidden is false and tabsVisibility is 0.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            LiveData hiddenLiveData;
            if (viewModel != null) {
                hiddenLiveData = viewModel.hideTabs;
            } else {
                hiddenLiveData = tabsHiddenLiveData;
            }
            updateLiveDataRegistration(6, hiddenLiveData);
            boolean hidden = ViewDataBinding.safeUnbox(
                    hiddenLiveData != null ? (Boolean) hiddenLiveData.getValue() : tabsHidden);
            if ((dirtyFlags & 0x2000001c0L) != 0L) {
                if (hidden) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if (hidden) {
                tabsVisibility = 8;
            } else {
                tabsVisibility = 0;
            }
        }
        // 0x1c4 is the union of the loading and hideTabs masks, the two inputs of the booking
        // card. For example, isLoading false with hideTabs true gives tabsVisibility 8, so the
        // card is gone; with hideTabs false it gets 0.
        long bottomCardFlags = dirtyFlags & 0x1c4L;
        // The bottom card is gone while loading, otherwise it follows the tabs' visibility.
        int bottomCardVisibility = bottomCardFlags != 0L ? !isLoading ? tabsVisibility : gone : 0;
        if ((dirtyFlags & 0x184L) != 0L) {
            contentLayout.setVisibility(loadingVisibility);
            motionLayout.setVisibility(motionVisibility);
            shimmerPrice.setVisibility(loadingVisibility);
        }
        // Click listeners are bound only on a full rebind.
        if ((0x100L & dirtyFlags) != 0L) {
            imageFavorite.setOnClickListener(mCallback1);
            imageCar.setOnClickListener(mCallback8);
            layoutFeatures.setOnClickListener(mCallback3);
            textCarPrice.setOnClickListener(mCallback2);
            textDays.setOnClickListener(mCallback5);
            textRating.setOnClickListener(mCallback4);
            textReviews.setOnClickListener(mCallback6);
            layoutOptions.setOnClickListener(mCallback7);
        }
        if (bottomCardFlags != 0L) {
            bookingCard.setVisibility(bottomCardVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            shimmerDetails.setVisibility(headerShimmerVisibility);
        }
        // All tab styling is applied together whenever selectedTab or the view model changes;
        // Converters turns each indicator colour into a drawable for the divider background.
        if ((dirtyFlags & 0x190L) != 0L) {
            ViewBindingAdapter.setBackground(layoutFeatures, leftTabBackground);
            ViewBindingAdapter.setBackground(layoutHeader, rightTabBackground);
            textDropoff.setTextColor(leftTitleColor);
            textDays.setTextColor(rightTitleColor);
            textRating.setTextColor(leftSubtitleColor);
            textReviews.setTextColor(rightSubtitleColor);
            ViewBindingAdapter.setBackground(divider1, Converters.convertColorToDrawable(leftIndicatorColor));
            ViewBindingAdapter.setBackground(divider2, Converters.convertColorToDrawable(rightIndicatorColor));
        }
        // The footer is updated only under 0x1c0, so a change in isLoading alone updates the
        // booking card but not the footer.
        if ((0x1c0L & dirtyFlags) != 0L) {
            layoutFooter.setVisibility(tabsVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, so repeated passes do not reset the view.
            TextViewBindingAdapter.setText(textCarName, infoTextValue);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            TextViewBindingAdapter.setText(textCarPrice, brand);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(textCarType, subtitle);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(textYear, bottomTextValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (8 != variableId) {
            variableSet = false;
        } else {
            this.setViewModel((CarDetailViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(final CarDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
