/*
 * Shows ads in a RecyclerView, one ad image per row, drawn from the public ads list, which starts
 * empty and is filled by callers. Binding a row hands the ad to the data binding and reports an
 * impression through the view model. It then builds the logo address from the stored region's
 * domain plus the ad's logo path and loads it into the image view. Clicks reach the listener
 * function through AdClickListener with the ad and its position. Row width depends on how many ads
 * the list holds when the row is created.
 */
package app.carsearch;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdClickListener;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.AdsData;
import com.zennoto.rentalcars.dataprovider.RegionModel;
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;

import app.databinding2.AdsImageBinding;

import java.util.ArrayList;


import app.preferences.PreferenceStore;
import app.preferences.SharedPrefsStore;

import adapters.BindingAdapters;
import timber.log.Timber;

public final class AdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PreferenceStore preferences;
    public final SearchMainViewModel viewModel;
    public final Function2 listener;
    /**
     * getItemCount and onBindViewHolder both read this list, so changes appear only after the
     * adapter is notified.
     */
    public final ArrayList<AdsData> ads;

    public AdsAdapter(PreferenceStore preferences, SearchMainViewModel viewModel, Function2 listener) {
        this.preferences = preferences;
        this.viewModel = viewModel;
        this.listener = listener;
        this.ads = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.ads.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LoaderAdViewHolder.
        LoaderAdViewHolder loaderAdViewHolder = (LoaderAdViewHolder) holder;
        AdsData data = this.ads.get(position);
        PreferenceStore preferences = this.preferences;
        SearchMainViewModel viewModel = this.viewModel;
        Function2 listener = this.listener;
        AdsImageBinding binding = loaderAdViewHolder.binding;
        binding.setAds(data);
        // An impression is tracked on every bind, so a row scrolled out and back in is counted
        // again.
        viewModel.trackImpression(data);
        String logoUrl = data.getLogoUrl();
        String empty = "";
        // Logo path without the padding parameters, appended to the region's domain.
        String logoPath = StringsKt.replace(logoUrl == null ? "" : logoUrl, "&padX=5&padY=5", "", false);
        // The cast requires the store to be a SharedPrefsStore; with no saved region the logo load
        // is skipped, but the click listener is still set.
        RegionModel region = ((SharedPrefsStore) preferences).getRegionObj();
        if (region != null) {
            try {
                String fullDomainName = region.getFullDomainName();
                // Example: domain "d" and logo url "/x?a=1&padX=5&padY=5" give "d/x?a=1"; a null
                // domain leaves only the path.
                String fullLogoUrl = (fullDomainName != null ? fullDomainName : empty).concat(logoPath);
                Timber.d("adslogo " + fullLogoUrl);
                AppCompatImageView ivLogo = binding.adImage;
                Context context = binding.getRoot().getContext();
                BindingAdapters.loadImage(ivLogo, fullLogoUrl);
            } catch (Exception e) {
                // A failure while building or loading the logo is printed and swallowed, so the
                // row still gets its click listener below.
                e.printStackTrace();
            }
        }
        binding.getRoot().setOnClickListener(new AdClickListener(listener, data, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdsImageBinding binding = (AdsImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_loader_ad,
                parent, false, DataBindingUtil.getDefaultComponent());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // -1 is MATCH_PARENT, so a lone ad fills the width.
        layoutParams.width = -1;
        if (this.ads.size() > 1) {
            // With two or more ads, each row is 350 dp converted to pixels by density, e.g. 700 px
            // at density 2.0. The size is read at creation time, so rows created earlier keep
            // their width if the list later grows.
            layoutParams.width = (int) (350 * density);
        }
        binding.getRoot().setLayoutParams(layoutParams);
        return new LoaderAdViewHolder(binding);
    }
}
