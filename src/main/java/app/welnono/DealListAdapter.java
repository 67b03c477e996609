/*
 * An adapter with two modes set by the constructor. In mode 0, each display row in data points by
 * providerIndex into the ProviderModel list in items and is bound through ProviderDealHolder, with
 * the car detail activity as listener. A mode 0 row whose lookup or bind fails is hidden at zero
 * size. In mode 1 it shows OptionModel radio rows for a filter; these can collapse to the first
 * three, with a separator between visible rows and a click listener on each. setItems replaces
 * items in both modes.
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
import com.zennoto.rentalcars.dataprovider.OptionModel;
import com.zennoto.rentalcars.dataprovider.ProviderDisplayModel;
import com.zennoto.rentalcars.dataprovider.ProviderModel;
import com.zennoto.rentalcars.ui.cardetail.CarDetailActivity4;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.carsearch.CarListener;
import app.databinding2.OptionItemBinding;
import app.databinding2.ProviderItemBindingBase;


import filters.ActionClickListener;
import app.filter.FilterListener;
import filters.RadioOptionHolder;

import logging.Logger;


public final class DealListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: provider deals, 1: filter options
    public final int mode;
    public final Object listener;
    public final ArrayList items;
    /**
     * In mode 0 this is the ArrayList of ProviderDisplayModel rows that sets the row count; in
     * mode 1 it is the String passed to the constructor.
     */
    public final Serializable data;
    /**
     * Only the mode 1 count and separators read this: true shows every option, and false caps the
     * list at three.
     */
    public boolean expanded;

    public DealListAdapter(CarDetailActivity4 carInterface) {
        this.mode = 0;
        this.listener = carInterface;
        this.items = new ArrayList();
        this.data = new ArrayList();
        this.expanded = true;
    }

    public DealListAdapter(FilterListener filterListener, String str) {
        this.mode = 1;
        this.listener = filterListener;
        this.data = str;
        this.items = new ArrayList();
        this.expanded = true;
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.mode) {
            default:
                return position;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList) data).size();
            default:
                // The collapsed count is min(size, 3): 5 options show 3, and 2 options show 2.
                return this.expanded ? this.items.size() : this.items.size() > 3 ? 3 : this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ProviderDealHolder providerDealHolder = (ProviderDealHolder) holder;
                View view = providerDealHolder.itemView;
                Object obj = ((ArrayList) data).get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ProviderDisplayModel providerDisplayModel = (ProviderDisplayModel) obj;
                try {
                    ArrayList arrayList = this.items;
                    Integer providerIndex = providerDisplayModel.getProviderIndex();
                    // A null providerIndex falls back to the first provider; an index past the end
                    // of items throws and is handled by the catch below.
                    Object obj2 = arrayList.get(providerIndex != null ? providerIndex.intValue() : 0);
                    Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                    ProviderModel providerModel = (ProviderModel) obj2;
                    Logger.log("displaylistitem = " + providerDisplayModel + " and size = " + providerModel);
                    providerDealHolder.bind(providerModel, (CarListener) this.listener, providerDisplayModel);
                    view.setVisibility(View.VISIBLE);
                    // Full width and wrap height are set again because an earlier failed bind on
                    // this recycled view may have shrunk it to 0 by 0.
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // The failing row is hidden and sized 0 by 0 so it takes no space, instead of
                    // the exception stopping the whole list.
                    view.setVisibility(View.GONE);
                    view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                    return;
                }
            default:
                RadioOptionHolder radioOptionHolder = (RadioOptionHolder) holder;
                Object obj3 = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                OptionModel optionModel = (OptionModel) obj3;
                OptionItemBinding binding = radioOptionHolder.binding;
                binding.setOptionModel(optionModel);
                // The separator shows under every visible row except the last. When expanded, the
                // last is index size-1. When collapsed it is index 2, or index size-1 when there
                // are fewer than three options; with 2 options it hides at index 1.
                if (this.expanded) {
                    if (position == this.items.size() - 1) {
                        binding.itemSeparator.setVisibility(View.GONE);
                    } else {
                        binding.itemSeparator.setVisibility(View.VISIBLE);
                    }
                } else if (position == 2) {
                    binding.itemSeparator.setVisibility(View.GONE);
                } else if (position == this.items.size() - 1) {
                    binding.itemSeparator.setVisibility(View.GONE);
                } else {
                    binding.itemSeparator.setVisibility(View.VISIBLE);
                }
                // The listener is rebuilt on every bind with this option, this adapter and the
                // position, so a recycled view never keeps the previous option.
                radioOptionHolder.itemView.setOnClickListener(new ActionClickListener(optionModel, this, position, 0));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((Object) parent, "parent");
                int viewType = ProviderDealHolder.VIEW_TYPE;
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                int flags = ProviderItemBindingBase.LOCAL_FIELD_COUNT;
                ProviderItemBindingBase inflate = (ProviderItemBindingBase) DataBindingUtil.inflate(from,
                        R.layout.car_deal_item, parent, false, DataBindingUtil.getDefaultComponent());
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new ProviderDealHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter((Object) parent, "parent");
                int optionViewType = RadioOptionHolder.VIEW_TYPE;
                LayoutInflater from2 = LayoutInflater.from(parent.getContext());
                int LAYOUT_ID = OptionItemBinding.FIELD_COUNT;
                OptionItemBinding inflate2 = (OptionItemBinding) DataBindingUtil.inflate(from2,
                        R.layout.radio_item, parent, false, DataBindingUtil.getDefaultComponent());
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                return new RadioOptionHolder(inflate2);
        }
    }

    public final void setItems(List it) {
        switch (this.mode) {
            case 0:
                // Mode 0 treats a null list as empty; mode 1 rejects null through the check below.
                this.items.clear();
                if (it != null) {
                    this.items.addAll(it);
                }
                notifyDataSetChanged();
                return;
            default:
                Intrinsics.checkNotNullParameter((Object) it, "it");
                this.items.clear();
                this.items.addAll(it);
                notifyDataSetChanged();
                return;
        }
    }
}
