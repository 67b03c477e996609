/*
 * Holds the settings page's views and its SettingViewModel for a concrete binding subclass to fill
 * and bind. The settingItemN fields are tied to a slot by their number, not their declaration
 * order. By type, 1, 4, 7, 10, 13, 16 and 19 are TextViews, 2 and 3 are LinearLayouts, and 5, 6,
 * 8, 9, 11, 12, 14, 15, 17 and 18 are ImageViews. The subclass fills the fields through the
 * constructor and implements setViewModel, and getViewModel returns the model it stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.ui.setting.SettingViewModel;

/**
 * Views of the settings page (fragment_setting); settingItemN is the view bound at slot N.
 */
public abstract class SettingBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView settingItem1;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ImageView settingItem5;

  @NonNull
  public final ImageView settingItem8;

  @NonNull
  public final ImageView settingItem11;

  @NonNull
  public final ImageView settingItem14;

  @NonNull
  public final ImageView settingItem17;

  @NonNull
  public final ImageView settingItem6;

  @NonNull
  public final ImageView settingItem9;

  @NonNull
  public final ImageView settingItem12;

  @NonNull
  public final ImageView settingItem15;

  @NonNull
  public final ImageView settingItem18;

  @NonNull
  public final LinearLayout settingItem3;

  @NonNull
  public final LinearLayout settingItem2;

  @NonNull
  public final TextView settingItem10;

  @NonNull
  public final TextView settingItem13;

  @NonNull
  public final TextView settingItem19;

  @NonNull
  public final TextView settingItem16;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView settingItem4;

  @NonNull
  public final TextView settingItem7;

  @NonNull
  public final TextView titleHead;

  @NonNull
  public final TextView titleSubHead;

  @Nullable
  protected SettingViewModel mViewModel;

  /**
   * The constructor takes views in declaration order, not slot order: settingItem5, 8, 11, 14 and
   * 17 come before 6, 9, 12, 15 and 18. A caller that passed them by slot number would still
   * compile, since the types agree, but each image would land in the wrong field.
   */
  public SettingBindingBase(Object _bindingComponent,
      View _root,
      TextView settingItem1,
      AppCompatImageView appCompatImageView,
      ConstraintLayout clProfile,
      ImageView settingItem5,
      ImageView settingItem8,
      ImageView settingItem11,
      ImageView settingItem14,
      ImageView settingItem17,
      ImageView settingItem6,
      ImageView settingItem9,
      ImageView settingItem12,
      ImageView settingItem15,
      ImageView settingItem18,
      LinearLayout settingItem3,
      LinearLayout settingItem2,
      TextView settingItem10,
      TextView settingItem13,
      TextView settingItem19,
      TextView settingItem16,
      TextView textView3,
      TextView textView5,
      TextView settingItem4,
      TextView settingItem7,
      TextView titleHead,
      TextView titleSubHead) {
    // No observable sources are tracked, so changes inside the model do not refresh these views by
    // themselves; only a new binding pass updates them.
    super(_bindingComponent, _root, 0);
    this.settingItem1 = settingItem1;
    this.appCompatImageView = appCompatImageView;
    this.clProfile = clProfile;
    this.settingItem5 = settingItem5;
    this.settingItem8 = settingItem8;
    this.settingItem11 = settingItem11;
    this.settingItem14 = settingItem14;
    this.settingItem17 = settingItem17;
    this.settingItem6 = settingItem6;
    this.settingItem9 = settingItem9;
    this.settingItem12 = settingItem12;
    this.settingItem15 = settingItem15;
    this.settingItem18 = settingItem18;
    this.settingItem3 = settingItem3;
    this.settingItem2 = settingItem2;
    this.settingItem10 = settingItem10;
    this.settingItem13 = settingItem13;
    this.settingItem19 = settingItem19;
    this.settingItem16 = settingItem16;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.settingItem4 = settingItem4;
    this.settingItem7 = settingItem7;
    this.titleHead = titleHead;
    this.titleSubHead = titleSubHead;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  /**
   * Returns null until the subclass stores a model, because nothing in this class assigns
   * mViewModel.
   */
  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }
}
