/*
 * Keeps an option row's binding with the RecyclerView holder. The holder's item view is that
 * binding's root.
 */
package filters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.OptionItemBinding;

/**
 * Holder for one filter option row (radio_item).
 */
public final class RadioOptionHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final OptionItemBinding binding;

    public RadioOptionHolder(OptionItemBinding binding) {
        // The binding's root must go to super because RecyclerView lays out and recycles the
        // holder through itemView.
        super(binding.getRoot());
        this.binding = binding;
    }
}
