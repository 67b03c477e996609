/*
 * Row holder for AdsAdapter that keeps the ad image binding, so binding a row can set the ad and
 * reach its image view.
 */
package app.carsearch;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AdsImageBinding;


public final class LoaderAdViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final AdsImageBinding binding;

    public LoaderAdViewHolder(AdsImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
