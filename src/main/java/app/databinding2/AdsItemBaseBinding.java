/*
 * Declares the shared shape of an ad item binding: the logo image and booking-button text view,
 * each set once in the constructor, plus the ads object that subclasses bind through setAds.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.dataprovider.AdsData;

public abstract class AdsItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;

    @NonNull
    public final android.widget.TextView bookingButtonText;

    @Nullable
    public AdsData ads;

    public AdsItemBaseBinding(Object _bindingComponent, View _root, AppCompatImageView ivLogo,
                                 TextView tvButtonText) {
        // Passes 0 observable field slots, matching localFieldCount, since nothing in the ads
        // object is observed.
        super(_bindingComponent, _root, 0);
        this.logoImage = ivLogo;
        this.bookingButtonText = tvButtonText;
    }

    public abstract void setAds(@Nullable AdsData ads);

    public static final int localFieldCount = 0;
}
