/*
 * Base binding for a provider item, holding title, price, subtitle and rate texts as final fields,
 * plus the current ProviderModel in mProvider. Subclasses supply the views and implement
 * setProvider, which stores the model and schedules the rebind that reads it. No observable fields
 * are tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.dataprovider.ProviderModel;

public abstract class ProviderItemBindingBase extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;
  /**
   * Public and written directly by setProvider; the rebind reads it later, so a later write
   * replaces what the next pass shows.
   */
  public ProviderModel mProvider;
  public final TextView titleText;
  public final TextView priceText;
  public final TextView subtitleText;
  public final TextView rateText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ProviderItemBindingBase(Object _bindingComponent, View _root,
      TextView titleText, TextView priceText, TextView subtitleText, TextView rateText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.rateText = rateText;
  }
  public abstract void setProvider(ProviderModel provider);
}
