package app.carsearch;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;

import app.databinding2.ItemBinding;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


/**
 * Holder for an ItemBinding; the binding's root view becomes the recycled item view.
 */
public final class SimpleItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ItemBinding binding;

    public SimpleItemViewHolder(ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Called once the remote values are fetched. No remote value styles the car row, so the row
     * keeps its layout.
     */
    public final void applyRemoteConfig(FirebaseRemoteConfig remoteConfig, Context context) {
    }
}
