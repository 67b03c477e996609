/*
 * Binds one ProviderModel into a car_deal_item row that always offers booking. bind sets the model
 * on the data binding and sends subtitle clicks to an AdClickListener. It then makes the subtitle,
 * price, rate and title views visible and writes the fixed book label and the provider name.
 */
package app.welnono;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.ProviderModel;

import app.carsearch.CarListener;
import app.databinding2.ProviderItemBindingBase;



public final class BookDealHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ProviderItemBindingBase binding;

    public BookDealHolder(ProviderItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(ProviderModel item, CarListener carInterface) {
        Intrinsics.checkNotNullParameter((Object) carInterface, "carInterface");
        binding.setProvider(item);
        // The click listener gets the car listener, this item and this holder, with 1 as its last
        // argument; ProviderDealHolder passes 0 there.
        binding.subtitleText.setOnClickListener(new AdClickListener(carInterface, item, this, 1));
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.priceText.setVisibility(View.VISIBLE);
        binding.rateText.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setText(binding.subtitleText.getContext().getString(R.string.book));
        TextView titleView = binding.titleText;
        String name = item.getName();
        // A null name shows as an empty title, so a recycled view does not keep the previous row's
        // text.
        if (name == null) {
            name = "";
        }
        titleView.setText(name);
    }
}
