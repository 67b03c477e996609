package app.carsearch;

import app.databinding2.ItemBinding;

import o1.x1;

/**
 * Holder for an ItemBinding; the binding's root view becomes the recycled item view.
 */
public final class SimpleItemViewHolder extends x1 {
    public static final int viewType = 0;
    public final ItemBinding binding;

    public SimpleItemViewHolder(ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
