package app.ads;

import o1.x1;

import app.databinding2.AdsItemBaseBinding;

/**
 * The binding's root becomes the item view, and binding is kept for data binding.
 */
public final class NativeAdViewHolder extends x1 {
    public final AdsItemBaseBinding binding;

    public NativeAdViewHolder(AdsItemBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
