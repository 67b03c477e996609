/*
 * Abstract binding that exposes one image view and holds an AdsData value in mAds. The concrete
 * subclass implements setAds to store that value and refresh the image.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.dataprovider.AdsData;

public abstract class AdsImageBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final AppCompatImageView adImage;

  public AdsData mAds;

  public AdsImageBinding(Object _bindingComponent, View _root,
      AppCompatImageView adImage) {
    // Zero observed local fields, so this layout registers no observables.
    super(_bindingComponent, _root, 0);
    this.adImage = adImage;
  }

  public abstract void setAds(@Nullable AdsData ads);
}
