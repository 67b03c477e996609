/*
 * A RecyclerView adapter with two modes fixed by the constructor. With a Context it shows
 * OfferItem chips, each a name plus an optional drawable icon. With a LocationInterface it shows
 * data-bound LocationListModel destination rows whose clicks go to that interface. mode picks the
 * branch in every callback, host is cast to match it, and updateData replaces items and redraws
 * every row.
 */
package app.welnono;

import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.LocationListModel;
import com.zennoto.rentalcars.dataprovider.OfferItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.ui.clicks.ClickHandler;
import app.databinding2.LocationListItemBinding;
import app.ui.destination.DestHolder;
import app.ui.destination.LocationInterface;



public final class ChipAndDestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: offer chips, 1: destination list
    public final int mode;
    /**
     * This is the Context used to load chip icons in mode 0, or the LocationInterface handed to
     * row clicks in mode 1; the casts in onBindViewHolder depend on mode matching the constructor
     * used.
     */
    public final Object host;
    public List items;

    public ChipAndDestAdapter(Context context) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter((Object) context, "context");
        this.host = context;
        // Starts empty, so getItemCount returns 0 until updateData is called.
        this.items = CollectionsKt.emptyList();
    }

    public ChipAndDestAdapter(LocationInterface locationInterface) {
        this.mode = 1;
        this.host = locationInterface;
        // Mode 1 casts items to ArrayList when counting and binding. The starting list is an
        // ArrayList, and any list later passed to updateData in this mode must be one too, or
        // those casts throw ClassCastException.
        this.items = new ArrayList();
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.mode) {
            case 1:
                // Each destination position reports its own view type, so position 4 gives type 4;
                // onCreateViewHolder ignores the type and builds a DestHolder for every value.
                return position;
            default:
                return 0;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ChipHolder chipHolder = (ChipHolder) holder;
                OfferItem offerItem = (OfferItem) this.items.get(position);
                String name = offerItem.getName();
                TextView textView = chipHolder.name;
                textView.setText(name);
                Number icon = offerItem.getIcon();
                // With no icon the image view is cleared, so a drawable from an earlier bind
                // does not stay visible.
                if (icon == null) {
                    chipHolder.icon.setImageDrawable(null);
                    return;
                }
                // The icon number is used as a drawable resource id and resolved against the
                // Context held in host.
                int intValue = icon.intValue();
                Drawable drawable = ContextCompat.getDrawable((Context) this.host, intValue);
                ImageView imageView = chipHolder.icon;
                imageView.setImageDrawable(drawable);
                return;
            default:
                DestHolder destHolder = (DestHolder) holder;
                Object obj = ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                LocationListModel locationListModel = (LocationListModel) obj;
                LocationInterface locationInterface = (LocationInterface) this.host;
                Intrinsics.checkNotNullParameter((Object) locationInterface, "locInterface");
                LocationListItemBinding binding = destHolder.binding;
                binding.setLocation(locationListModel);
                // A new ClickHandler is built on each bind with type 1, the interface and this
                // row's model, replacing any listener left from an earlier bind of this view.
                binding.rootLayout.setOnClickListener(new ClickHandler(1, locationInterface, locationListModel));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((Object) parent, "parent");
                // Chip rows are inflated directly rather than data bound; ChipHolder finds their
                // views by id.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_item, parent, false);
                Intrinsics.checkNotNull(inflate);
                return new ChipHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter((Object) parent, "parent");
                int viewType = DestHolder.VIEW_TYPE;
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                int VERSION = LocationListItemBinding.DEFAULT_VALUE;
                // Passing false for attach lets RecyclerView add the row itself; attaching here
                // would hand it a view that already has a parent.
                LocationListItemBinding inflate2 = (LocationListItemBinding) DataBindingUtil.inflate(from,
                        R.layout.dest_item, parent, false, DataBindingUtil.getDefaultComponent());
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                return new DestHolder(inflate2);
        }
    }

    /**
     * Shows the given rows in place of the current ones (OfferItem chips in mode 0, LocationListModel
     * rows in mode 1).
     */
    public final void updateData(List list) {
        this.items = list;
        notifyDataSetChanged();
    }
}
