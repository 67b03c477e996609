package app.carsearch;

import app.databinding2.KeyTabBinding;

import o1.x1;

/**
 * Holder for a KeyTabBinding; the binding's root view becomes the item view.
 */
public final class TabKeyViewHolder extends x1 {
    public static final int viewType = 0;
    public final KeyTabBinding binding;

    public TabKeyViewHolder(KeyTabBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
