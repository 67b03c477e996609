package app.ui.destination;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LocationListItemBinding;

/**
 * One location row of the pick-up / drop-off search lists.
 */
public final class DestHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final LocationListItemBinding binding;

    public DestHolder(LocationListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
