/*
 * RecyclerView holder that wraps an IconTextBinding2. The binding's root becomes the item view,
 * and the binding is kept for use when the item is bound.
 */
package app.region;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.IconTextBinding2;

public final class RegionViewHolder extends RecyclerView.ViewHolder {
    public final IconTextBinding2 binding;
    /**
     * Constant view type value 0.
     */
    public static final int viewType = 0;

    public RegionViewHolder(IconTextBinding2 iconTextBinding2) {
        super(iconTextBinding2.getRoot());
        this.binding = iconTextBinding2;
    }
}
