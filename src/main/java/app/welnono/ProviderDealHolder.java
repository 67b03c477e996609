/*
 * Binds one car_deal_item row from a ProviderModel and a ProviderDisplayModel whose type chooses
 * the layout. A provider row shows price, rate and a subtitle button labelled book or view deal,
 * and hides the name when a logo is used. Any other type is a text-only row that shows the display
 * item's text, with price and rate removed. The subtitle click is wired before the branch, so both
 * kinds get it.
 */
package app.welnono;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.ProviderDisplayModel;
import com.zennoto.rentalcars.dataprovider.ProviderModel;

import app.carsearch.CarListener;
import app.databinding2.ProviderItemBindingBase;


import logging.Logger;


public final class ProviderDealHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ProviderItemBindingBase binding;

    public ProviderDealHolder(ProviderItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(ProviderModel item, CarListener carInterface, ProviderDisplayModel displayItem) {
        Intrinsics.checkNotNullParameter((Object) carInterface, "carInterface");
        binding.setProvider(item);
        binding.subtitleText.setOnClickListener(new AdClickListener(carInterface, item, this, 0));
        Logger.log("displaylist = " + displayItem);
        if (Intrinsics.areEqual((Object) displayItem.getType(), (Object) "provider")) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.priceText.setVisibility(View.VISIBLE);
            binding.rateText.setVisibility(View.VISIBLE);
            Boolean useLogo = displayItem.getUseLogo();
            // A null useLogo counts as false, so the name stays visible.
            if (useLogo == null || !useLogo.booleanValue()) {
                binding.titleText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the name but keeps its space in the layout, unlike GONE.
                binding.titleText.setVisibility(View.INVISIBLE);
            }
            Context context = binding.subtitleText.getContext();
            String bookButtonType = displayItem.getBookButtonType();
            // A missing button type defaults to view, so only an explicit book value gives the
            // book label.
            if (Intrinsics.areEqual((Object) (bookButtonType == null ? "view" : bookButtonType), (Object) "book")) {
                binding.subtitleText.setText(context.getString(R.string.book));
            } else {
                binding.subtitleText.setText(context.getString(R.string.view_deal));
            }
            TextView titleView = binding.titleText;
            String name = item.getName();
            if (name == null) {
                name = "";
            }
            titleView.setText(name);
            return;
        }
        // The subtitle keeps its space but is hidden, while price and rate take no space. The
        // title is made visible again in case this reused view came from a logo row.
        binding.subtitleText.setVisibility(View.INVISIBLE);
        binding.priceText.setVisibility(View.GONE);
        binding.rateText.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
        TextView titleView2 = binding.titleText;
        String text = displayItem.getText();
        if (text == null) {
            text = "";
        }
        titleView2.setText(text);
    }
}
