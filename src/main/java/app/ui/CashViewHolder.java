/*
 * Wraps an inflated ItemImageTextBinding so a currency row's views are reached through binding;
 * the binding root becomes itemView, and viewType is fixed at 0.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemImageTextBinding;

/**
 * View holder for a currency row.
 */
public final class CashViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ItemImageTextBinding binding;

    public CashViewHolder(ItemImageTextBinding itemImageTextBinding) {
        super(itemImageTextBinding.getRoot());
        this.binding = itemImageTextBinding;
    }
}
