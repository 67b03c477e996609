/*
 * Binds the ad listing screen to a ShowAdViewModel. setViewModel and the four observable fields
 * each set a dirty bit. The requested rebind runs executeBindings, which copies and clears the
 * bits under the lock, re-reads and re-registers only the fields whose bit group is set, and then
 * pushes visibility and texts to the views. onFieldChange turns an observable's change notice back
 * into a bit by its registration slot. A tap on the image writes 1 into the view model's
 * resultMutable.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import callback.ClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.ad.ShowAdViewModel;

public final class ShowAdBindingImpl extends ShowAdBindingBase implements ClickHandler {

  /**
   * Ids registered here land in slots 8 to 15; slots 0 to 7 hold the root and the seven views
   * found by their tags, and the constructor clears those tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lottie, 8);
    sViewsWithIds.put(R.id.guidelineH, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.cl_old_ad, 11);
    sViewsWithIds.put(R.id.ll_expire_title, 12);
    sViewsWithIds.put(R.id.nsv_ad_list, 13);
    sViewsWithIds.put(R.id.ll_ad_title, 14);
    sViewsWithIds.put(R.id.rv_ad_list, 15);
  }

  public final ClickListener clickListener;

  public long mDirtyFlags = -1L;

  public ShowAdBindingImpl(View rootView, DataBindingComponent bindingComponent) {

    this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 16, null, sViewsWithIds));
  }

  private ShowAdBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 1 becomes rootLayout, while slot 0 is the outer root view; both have their tags cleared
    // below.
    super(bindingComponent, rootView, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
    );
    ConstraintLayout oldAdLayout = (ConstraintLayout) bindings[11];
    Guideline guidelineH = (Guideline) bindings[9];
    LinearLayout adTitleLayout = (LinearLayout) bindings[14];
    LinearLayout expireTitleLayout = (LinearLayout) bindings[12];
    LottieAnimationView lottie = (LottieAnimationView) bindings[8];
    NestedScrollView adListScrollView = (NestedScrollView) bindings[13];
    TextView tvTitle = (TextView) bindings[10];

    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
    this.imageView.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.motionLayout.setTag(null);
    this.titleView.setTag(null);
    this.expireView.setTag(null);
    this.adTitleView.setTag(null);
    this.nameView.setTag(null);
    setRootTag(rootView);
    // Created before invalidateAll, because the rebind it schedules attaches this listener on the
    // full-rebind bit.
    clickListener = new ClickListener(1, 0, this);

    invalidateAll();
  }

  @Override
  public void handleClick(int _internalId) {
    final ShowAdViewModel localViewModel = viewModel;
    if (localViewModel != null) {
      localViewModel.resultMutable.setValue(1);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // dirty bits: 0x1 busy, 0x2 enabled, 0x4 subtitle, 0x8 title, 0x10 view model, 0x20 full rebind
    ShowAdViewModel viewModel = this.viewModel;
    String viewModelTitle = null;
    String viewModelSubtitle = null;
    int busyVisibility = 0;
    int enabledVisibility = 0;

    // 0x3f covers every input bit; when none is set the whole read phase is skipped.
    if ((dirtyFlags & 0x3fL) != 0L) {
      // 0x31 combines the busy bit with the model and full-rebind bits, so replacing the model
      // re-reads isBusy too. For example, after setViewModel the word is 0x10, and 0x10 & 0x31 is
      // non-zero, so all four fields are re-read and re-registered.
      if ((dirtyFlags & 0x31L) != 0L) {
        ObservableField<Boolean> isBusy = viewModel != null ? viewModel.isBusy : null;
        // Registering under slot 0 makes later isBusy change notices reach onFieldChange with
        // localFieldId 0, which maps back to bit 0x1.
        updateRegistration(0, isBusy);
        // safeUnbox turns a null Boolean into false, so a missing model or unset field hides the
        // busy view.
        boolean busy = ViewDataBinding.safeUnbox(isBusy != null ? isBusy.get() : null);
        if ((dirtyFlags & 0x31L) != 0L) {
          if (busy) {
                  dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x100L;
          }
        }
        // When busy, the motion layout is VISIBLE; otherwise it is GONE, which removes it from
        // layout instead of making it INVISIBLE.
        busyVisibility = busy ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x32L) != 0L) {
        ObservableField<Boolean> isEnabled = viewModel != null ? viewModel.isEnabled : null;
        updateRegistration(1, isEnabled);
        boolean enabled = ViewDataBinding.safeUnbox(isEnabled != null ? isEnabled.get() : null);
        if ((dirtyFlags & 0x32L) != 0L) {
          if (enabled) {
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x40L;
          }
        }
        enabledVisibility = enabled ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x34L) != 0L) {
        ObservableField<String> subtitle = viewModel != null ? viewModel.subtitle : null;
        updateRegistration(2, subtitle);
        // A null field leaves the text null, which clears both subtitle views.
        if (subtitle != null) {
          viewModelSubtitle = subtitle.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0L) {
        ObservableField<String> title = viewModel != null ? viewModel.title : null;
        updateRegistration(3, title);
        if (title != null) {
          viewModelTitle = title.get();
        }
      }
    }

    if ((dirtyFlags & 0x32L) != 0L) {
      // Each view write runs only when its own bit group is set, so a change to the title alone
      // leaves visibility untouched.
      this.rootLayout.setVisibility(enabledVisibility);
    }
    if ((dirtyFlags & 0x20L) != 0L) {
      this.imageView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x31L) != 0L) {
      this.motionLayout.setVisibility(busyVisibility);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      // The subtitle value feeds both titleView and expireView.
      TextViewBindingAdapter.setText(this.titleView, viewModelSubtitle);
      TextViewBindingAdapter.setText(this.expireView, viewModelSubtitle);
    }
    if ((dirtyFlags & 0x38L) != 0L) {
      // The title value feeds both adTitleView and nameView.
      TextViewBindingAdapter.setText(this.adTitleView, viewModelTitle);
      TextViewBindingAdapter.setText(this.nameView, viewModelTitle);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x20 instead of OR-ing it replaces any pending bits; 0x20 is in every group
        // mask, so a full rebind still refreshes everything.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Variable id 8 is the only one accepted; any other id returns false.
      if (8 == variableId) {
          setViewModel((com.zennoto.rentalcars.ui.ad.ShowAdViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(ShowAdViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x10 is in every read mask, so a new model causes all four fields to be re-read.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 is isBusy, 1
    // isEnabled, 2 subtitle and 3 title.
    switch (localFieldId) {
      case 0 : {
        return onChangeViewModelIsBusy((ObservableField<Boolean>) object, fieldId);
      }
      case 1 : {
        return onChangeViewModelIsEnabled((ObservableField<Boolean>) object, fieldId);
      }
      case 2 : {
        return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
      }
      case 3 : {
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModelIsBusy(ObservableField<Boolean> isBusy, int fieldId) {
    // Only field id 0 sets the busy bit; any other id is reported as no change.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
      }
    }
    return false;
  }
  private boolean onChangeViewModelIsEnabled(ObservableField<Boolean> isEnabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
      }
    }
    return false;
  }
  private boolean onChangeViewModelSubtitle(ObservableField<String> subtitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
            return true;
        }
      }
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> title, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
            return true;
        }
      }
    }
    return false;
  }
}
