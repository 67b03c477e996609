/*
 * Binds the settings screen, where nineteen clickable items each get their own ClickListener. A
 * click comes back through handleClick, which turns the listener's number into a selection index
 * on the SettingViewModel. The constructor builds a 38-slot view array, passes the named views to
 * the base class, creates the listeners and schedules a rebind, and executeBindings attaches the
 * listeners on the full-invalidation bit. Because the view model is read only when a click
 * arrives, it can be set before or after binding without reattaching anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.setting.SettingViewModel;
import com.google.android.material.card.MaterialCardView;

public final class SettingBindingImpl extends SettingBindingBase implements ClickHandler {

    /**
     * Ids take slots 20 to 37; slot 0 is the root and slots 1 to 19 are filled from binding tags,
     * giving an array size of 38.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view, 20);
        sViewsWithIds.put(R.id.ll_signin, 21);
        sViewsWithIds.put(R.id.clProfile, 22);
        sViewsWithIds.put(R.id.appCompatImageView, 23);
        sViewsWithIds.put(R.id.ivEdit, 24);
        sViewsWithIds.put(R.id.titleHead, 25);
        sViewsWithIds.put(R.id.titleSubHead, 26);
        sViewsWithIds.put(R.id.materialCardView, 27);
        sViewsWithIds.put(R.id.textView2, 28);
        sViewsWithIds.put(R.id.textView3, 29);
        sViewsWithIds.put(R.id.view2, 30);
        sViewsWithIds.put(R.id.textView4, 31);
        sViewsWithIds.put(R.id.textView5, 32);
        sViewsWithIds.put(R.id.cardView2, 33);
        sViewsWithIds.put(R.id.view1, 34);
        sViewsWithIds.put(R.id.view3, 35);
        sViewsWithIds.put(R.id.view4, 36);
        sViewsWithIds.put(R.id.view5, 37);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; the constructor replaces the
     * all-ones start value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Each listener carries its own number as its first argument. Those numbers are the cases of
     * handleClick, and the final fields keep one instance per item across rebinds.
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback10;
    public final ClickListener mCallback17;
    public final ClickListener mCallback5;
    public final ClickListener mCallback13;
    public final ClickListener mCallback11;
    public final ClickListener mCallback19;
    public final ClickListener mCallback6;
    public final ClickListener mCallback18;
    public final ClickListener mCallback14;
    public final ClickListener mCallback12;
    public final ClickListener mCallback8;
    public final ClickListener mCallback7;
    public final ClickListener mCallback15;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    public final ClickListener mCallback9;
    public final ClickListener mCallback4;
    public final ClickListener mCallback16;

    /**
     * Public entry point that maps the inflated root into 38 slots and then delegates to the
     * private constructor.
     */
    public SettingBindingImpl(View _root, DataBindingComponent bindingComponent) {
        // use a sparse array to map ids to binding indices
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 38, null, sViewsWithIds));
    }

    private SettingBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each slot is cast to the type the base class expects, so a layout change that puts
        // another view type at that id or tag throws ClassCastException when the binding is
        // created.
        super(bindingComponent, _root,
              (TextView) bindings[1], (AppCompatImageView) bindings[23],
              (ConstraintLayout) bindings[22],
              (ImageView) bindings[5], (ImageView) bindings[8],
              (ImageView) bindings[11], (ImageView) bindings[14],
              (ImageView) bindings[17], (ImageView) bindings[6],
              (ImageView) bindings[9], (ImageView) bindings[12],
              (ImageView) bindings[15], (ImageView) bindings[18],
              (LinearLayout) bindings[3], (LinearLayout) bindings[2],
              (TextView) bindings[10], (TextView) bindings[13],
              (TextView) bindings[19], (TextView) bindings[16],
              (TextView) bindings[29], (TextView) bindings[32],
              (TextView) bindings[4], (TextView) bindings[7],
              (TextView) bindings[25], (TextView) bindings[26]);
        // Views without a base class field are only cast into locals and are not kept.
        MaterialCardView cardView2 = (MaterialCardView) bindings[33];
        AppCompatImageView ivEdit = (AppCompatImageView) bindings[24];
        LinearLayout llSignin = (LinearLayout) bindings[21];
        MaterialCardView materialCardView = (MaterialCardView) bindings[27];
        ImageView textView2 = (ImageView) bindings[28];
        ImageView textView4 = (ImageView) bindings[31];
        View view = (View) bindings[20];
        View view1 = (View) bindings[34];
        View view2 = (View) bindings[30];
        View view3 = (View) bindings[35];
        View view4 = (View) bindings[36];
        View view5 = (View) bindings[37];
        // Clears the binding tags that mapBindings used to locate these views; setRootTag
        // afterwards tags the root with this binding.
        this.settingItem1.setTag(null);
        this.settingItem5.setTag(null);
        this.settingItem8.setTag(null);
        this.settingItem11.setTag(null);
        this.settingItem14.setTag(null);
        this.settingItem17.setTag(null);
        this.settingItem6.setTag(null);
        this.settingItem9.setTag(null);
        this.settingItem12.setTag(null);
        this.settingItem15.setTag(null);
        this.settingItem18.setTag(null);
        this.settingItem3.setTag(null);
        this.settingItem2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.settingItem10.setTag(null);
        this.settingItem13.setTag(null);
        this.settingItem19.setTag(null);
        this.settingItem16.setTag(null);
        this.settingItem4.setTag(null);
        this.settingItem7.setTag(null);

        setRootTag(_root);
        // executeBindings attaches mCallbackN to settingItemN, so the listener numbered 5 belongs
        // to settingItem5.
        mCallback2 = new ClickListener(2, 0, this);
        mCallback10 = new ClickListener(10, 0, this);
        mCallback17 = new ClickListener(17, 0, this);
        mCallback5 = new ClickListener(5, 0, this);
        mCallback13 = new ClickListener(13, 0, this);
        mCallback11 = new ClickListener(11, 0, this);
        mCallback19 = new ClickListener(19, 0, this);
        mCallback6 = new ClickListener(6, 0, this);
        mCallback18 = new ClickListener(18, 0, this);
        mCallback14 = new ClickListener(14, 0, this);
        mCallback12 = new ClickListener(12, 0, this);
        mCallback8 = new ClickListener(8, 0, this);
        mCallback7 = new ClickListener(7, 0, this);
        mCallback15 = new ClickListener(15, 0, this);
        mCallback3 = new ClickListener(3, 0, this);
        mCallback1 = new ClickListener(1, 0, this);
        mCallback9 = new ClickListener(9, 0, this);
        mCallback4 = new ClickListener(4, 0, this);
        mCallback16 = new ClickListener(16, 0, this);
        // Runs after every listener is assigned, so the rebind it schedules attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full invalidation uses bit 0x2, the only bit executeBindings tests, so listeners are
            // attached only after this call.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including right after construction.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable; any other id returns false.
        if (8 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SettingViewModel ViewModel) {
        // Stored before the lock is taken, so a later click uses this model even before any rebind
        // runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings. Setting the model only marks the binding
            // pending, because clicks read mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The mask is copied and zeroed under the lock, so an invalidation that arrives during the
        // view updates sets bits anew and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setViewModel alone, dirtyFlags is 0x1, and 0x1 & 0x2 is zero, so no
        // listener is reattached. After invalidateAll it is 0x2, and all nineteen listeners are
        // set again.
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached in matching pairs: settingItemN always receives mCallbackN.
            this.settingItem1.setOnClickListener(mCallback1);
            this.settingItem5.setOnClickListener(mCallback5);
            this.settingItem8.setOnClickListener(mCallback8);
            this.settingItem11.setOnClickListener(mCallback11);
            this.settingItem14.setOnClickListener(mCallback14);
            this.settingItem17.setOnClickListener(mCallback17);
            this.settingItem6.setOnClickListener(mCallback6);
            this.settingItem9.setOnClickListener(mCallback9);
            this.settingItem12.setOnClickListener(mCallback12);
            this.settingItem15.setOnClickListener(mCallback15);
            this.settingItem18.setOnClickListener(mCallback18);
            this.settingItem3.setOnClickListener(mCallback3);
            this.settingItem2.setOnClickListener(mCallback2);
            this.settingItem10.setOnClickListener(mCallback10);
            this.settingItem13.setOnClickListener(mCallback13);
            this.settingItem19.setOnClickListener(mCallback19);
            this.settingItem16.setOnClickListener(mCallback16);
            this.settingItem4.setOnClickListener(mCallback4);
            this.settingItem7.setOnClickListener(mCallback7);
        }
    }

    // Maps the clicked item's callback id to the view model's selection
    @Override
    public final void handleClick(int type) {
        // Items share indices in groups: numbers 4 to 6 select 7, 7 to 9 select 6, 10 to 12 select
        // 5, 13 to 15 select 3 and 16 to 18 select 4. Numbers 1, 2, 3 and 19 select 9, 1, 2 and 8.
        switch(type) {
            case 1: {
                // The model is read at click time; if none has been set, the click has no effect.
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Number 1 selects index 9, the highest index set here.
                    viewModel.setIndex(9);
                }
                break;
            }
            case 2: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Number 2 selects index 1, the lowest index set here.
                    viewModel.setIndex(1);
                }
                break;
            }
            case 3: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(2);
                }
                break;
            }
            case 4: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Numbers 4, 5 and 6 all select index 7, so those three items lead to the same
                    // selection.
                    viewModel.setIndex(7);
                }
                break;
            }
            case 5: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(7);
                }
                break;
            }
            case 6: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(7);
                }
                break;
            }
            case 7: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(6);
                }
                break;
            }
            case 8: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(6);
                }
                break;
            }
            case 9: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(6);
                }
                break;
            }
            case 10: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(5);
                }
                break;
            }
            case 11: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(5);
                }
                break;
            }
            case 12: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(5);
                }
                break;
            }
            case 13: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Example: settingItem14 holds mCallback14, which was built with number 14,
                    // and number 14 selects index 3 here, as 13 and 15 do.
                    viewModel.setIndex(3);
                }
                break;
            }
            case 14: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(3);
                }
                break;
            }
            case 15: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(3);
                }
                break;
            }
            case 16: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(4);
                }
                break;
            }
            case 17: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(4);
                }
                break;
            }
            case 18: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setIndex(4);
                }
                break;
            }
            case 19: {
                SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Number 19 is the only one that selects index 8.
                    viewModel.setIndex(8);
                }
                break;
            }
            // Numbers outside 1 to 19 are ignored.
            default:
                break;
        }
    }
}
