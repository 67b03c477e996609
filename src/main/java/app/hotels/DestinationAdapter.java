/*
 * Shows destination results in a RecyclerView, with one row per entry in destinations.
 * onCreateViewHolder inflates the item layout, and onBindViewHolder fills it with the model, picks
 * a city or location icon and wires a click action. Callers that replace the list contents call
 * refreshList to redraw.
 */
package app.hotels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtilsKt;
import app.click.ClickAction;
import app.databinding2.DestinationItemBinding;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.DestinationModel;
import com.zennoto.rentalcars.dataprovider.DisplayTypeModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DestinationAdapter extends RecyclerView.Adapter<DestinationViewHolder> {
    /**
     * Positions index straight into this list, so it must hold only DestinationModel items;
     * anything else fails the cast in onBindViewHolder.
     */
    public final ArrayList destinations;
    public Function1 onItemClick;
    public DestinationAdapter() {
        this.destinations = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.destinations.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder built for one
        // position is never reused for another. onCreateViewHolder ignores viewType, so all rows
        // still share one layout.
        return position;
    }

    @Override
    public final void onBindViewHolder(DestinationViewHolder holder, int position) {
        Object item = this.destinations.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        DestinationModel destination = (DestinationModel) item;
        DestinationItemBinding binding = holder.binding;
        binding.setDestination(destination);
        DisplayTypeModel displayType = destination.getDisplayType();
        // Only a display type whose type string is exactly "city" gets the city icon. A null
        // display type, or any other value such as "airport", falls back to the location icon.
        boolean display = Intrinsics.areEqual(displayType != null ? displayType.getType() : null, "city");
        ImageView icon = binding.imageView;
        if (display) {
            icon.setImageResource(R.drawable.city_icon);
        } else {
            icon.setImageResource(R.drawable.location_icon);
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // ClickAction receives code 6, this adapter and the bound model. The listener is set again
        // on every bind, so a reused view never keeps an older row's model.
        AppUtilsKt.setOnClickAction(root, new ClickAction(6, this, destination));
    }

    @Override
    public final DestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DestinationItemBinding binding = (DestinationItemBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.item_destination_hotel,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DestinationViewHolder(binding);
    }

    /**
     * Redraws every row after destinations was replaced.
     */
    public final void refreshList() {
        notifyDataSetChanged();
    }
}
