package app.carsearch;

import app.databinding2.AdsImageBinding;

import o1.x1;

/**
 * Holder for an AdsImageBinding, one per ad card in AdsAdapter.
 */
public final class LoaderAdViewHolder extends x1 {
    public static final int viewType = 0;
    public final AdsImageBinding binding;

    public LoaderAdViewHolder(AdsImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
