/*
 * Holds a row's data binding so the adapter can set its ad and reach its logo and button views.
 */
package app.ads;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AdsItemBaseBinding;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final AdsItemBaseBinding binding;

    public NativeAdViewHolder(AdsItemBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
