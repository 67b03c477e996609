package app.hotels;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtilsKt;
import app.click.ClickAction;
import app.databinding2.DestinationItemBinding;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.DestinationModel;
import com.zennoto.rentalcars.dataprovider.DisplayType;

import java.util.ArrayList;

import o1.v0_2;
import o1.x1;

public final class DestinationAdapter extends v0_2 {
    public final ArrayList destinations;
    public mc.b_2 onItemClick;
    public DestinationAdapter() {
        this.destinations = new ArrayList();
    }

    @Override
    public final int a() {
        return this.destinations.size();
    }

    /**
     * Returns the position itself, so every row gets its own distinct value.
     */
    @Override
    public final int c(int position) {
        return position;
    }

    @Override
    public final void f(x1 holder, int position) {
        Object item = this.destinations.get(position);
        ea.a.o(item, "get(...)");
        DestinationModel destination = (DestinationModel) item;
        DestinationItemBinding binding = ((DestinationViewHolder) holder).binding;
        binding.setDestination(destination);
        DisplayType displayType = destination.getDisplayType();
        // Only a display type of exactly "city" gets the city icon. A null display type or any
        // other type gets the location icon.
        boolean display = ea.a.e(displayType != null ? displayType.getType() : null, "city");
        ImageView icon = binding.imageView;
        // Both branches set the icon, so a recycled row never keeps its previous one.
        if (display) {
            icon.setImageResource(R.drawable.city_icon);
        } else {
            icon.setImageResource(R.drawable.location_icon);
        }
        View root = binding.getRoot();
        ea.a.o(root, "getRoot(...)");
        // The click action is replaced on every bind, so a recycled row reports the destination it
        // now shows.
        AppUtilsKt.setOnClick(root, new ClickAction(6, this, destination));
    }

    @Override
    public final x1 h(RecyclerView parent) {
        ea.a.p(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        DestinationItemBinding binding = (DestinationItemBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.item_destination_hotel,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
        );
        ea.a.o(binding, "inflate(...)");
        return new DestinationViewHolder(binding);
    }
}
