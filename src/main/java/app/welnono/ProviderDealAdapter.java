/*
 * Lists ProviderModel deals on the car detail screen, with the activity as CarListener. Each row
 * is a car_deal_item bound by BookDealHolder, so every row shows the book label. items is a public
 * list with no setter here, so callers fill it directly and must then call a RecyclerView notify
 * method for the rows to update.
 */
package app.welnono;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.ProviderModel;
import com.zennoto.rentalcars.ui.cardetail.CarDetailActivity4;

import java.util.ArrayList;

import app.carsearch.CarListener;
import app.databinding2.ProviderItemBindingBase;


import logging.Logger;


public final class ProviderDealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items = new ArrayList();
    public final CarListener listener;

    public ProviderDealAdapter(CarDetailActivity4 carInterface) {
        this.listener = carInterface;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookDealHolder bookDealHolder = (BookDealHolder) holder;
        View view = bookDealHolder.itemView;
        // The lookup runs outside the try, so an out-of-range position throws here rather than
        // hiding the row.
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        ProviderModel providerModel = (ProviderModel) obj;
        try {
            Logger.log("displaylistitem = " + providerModel);
            bookDealHolder.bind(providerModel, this.listener);
            view.setVisibility(View.VISIBLE);
            // Restores full width and wrap height, which an earlier failed bind on this recycled
            // view may have set to 0 by 0.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
            view.setVisibility(View.GONE);
            // Any exception from bind hides the row at zero size instead of stopping the whole
            // list.
            view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter((Object) parent, "parent");
        int viewType = BookDealHolder.VIEW_TYPE;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int flags = ProviderItemBindingBase.LOCAL_FIELD_COUNT;
        ProviderItemBindingBase inflate = (ProviderItemBindingBase) DataBindingUtil.inflate(from,
                R.layout.car_deal_item, parent, false, DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BookDealHolder(inflate);
    }
}
