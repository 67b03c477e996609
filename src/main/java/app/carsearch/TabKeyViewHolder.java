/*
 * Row holder for KeyTabAdapter that keeps the tab binding, so binding can set the tab, its
 * selected state and the title click listener.
 */
package app.carsearch;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.KeyTabBinding;


public final class TabKeyViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final KeyTabBinding binding;

    public TabKeyViewHolder(KeyTabBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
