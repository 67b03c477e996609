/*
 * Holds one destination row: it keeps the row's data binding and hands the binding's root view to
 * RecyclerView as the item view.
 */
package app.hotels;

import app.databinding2.DestinationItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DestinationViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final DestinationItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public DestinationViewHolder(DestinationItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
