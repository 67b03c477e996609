package app.welnono;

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

import ea.a;

import logging.Logger;

import o1.h1_2;
import o1.v0_2;
import o1.x1;

/**
 * One row per ProviderModel in items. Rows are always cast to BookDealHolder, which matches what h
 * creates.
 */
public final class ProviderDealAdapter extends v0_2 {
    public final ArrayList items = new ArrayList();
    public final CarListener listener;

    public ProviderDealAdapter(CarDetailActivity4 carInterface) {
        this.listener = carInterface;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void f(x1 holder, int position) {
        BookDealHolder bookDealHolder = (BookDealHolder) holder;
        View view = bookDealHolder.a_2;
        // The lookup and cast sit outside the try, so only failures from bind or the layout step
        // are caught.
        Object obj = this.items.get(position);
        a.o(obj, "get(...)");
        ProviderModel providerModel = (ProviderModel) obj;
        try {
            Logger.log("displaylistitem = " + providerModel);
            bookDealHolder.bind(providerModel, this.listener);
            view.setVisibility(0);
            view.setLayoutParams(new h1_2(-1, -2));
        } catch (Exception e) {
            // A failed bind hides the row and gives it zero size so it takes no space in the list.
            e.printStackTrace();
            view.setVisibility(8);
            view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        }
    }

    @Override
    public final x1 h(RecyclerView parent) {
        a.p((Object) parent, "parent");
        int viewType = BookDealHolder.VIEW_TYPE;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int flags = ProviderItemBindingBase.DEFAULT_FLAGS;
        ProviderItemBindingBase inflate = (ProviderItemBindingBase) ViewDataBinding.inflateInternal(from,
                R.layout.car_deal_item, parent, false, DataBindingUtil.getDefaultComponent());
        a.o(inflate, "inflate(...)");
        return new BookDealHolder(inflate);
    }
}
