/*
 * Wraps one filter title row's binding as a RecyclerView holder. The binding's root becomes the
 * item view, so the row and its binding are recycled together.
 */
package app.filter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CardRowBinding;

/**
 * Holder for one filter section title row (title_item).
 */
public final class ActionModeMapping extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final CardRowBinding binding;

    public ActionModeMapping(CardRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
