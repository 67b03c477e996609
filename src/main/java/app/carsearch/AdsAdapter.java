package app.carsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdClickListener;
import ads.ItemClickListener;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.AdsData;
import com.zennoto.rentalcars.dataprovider.RegionModel;
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;

import app.databinding2.AdsImageBinding;

import java.util.ArrayList;

import o1.v0_2;
import o1.x1;

import app.preferences.PreferenceStore;
import app.preferences.SharedPrefsStore;

import util.ImageLoader;

/**
 * Adapter for the inline ad cards. Preferences must be a SharedPrefsStore, since binding casts to
 * it.
 */
public final class AdsAdapter extends v0_2 {
    public final PreferenceStore preferences;
    public final SearchMainViewModel viewModel;
    public final mc.c_2 listener;
    public final ArrayList<AdsData> ads;

    public AdsAdapter(PreferenceStore preferences, SearchMainViewModel viewModel, AdClickListener listener) {
        this.preferences = preferences;
        this.viewModel = viewModel;
        this.listener = listener;
        this.ads = new ArrayList<>();
    }

    @Override
    public final int a() {
        return this.ads.size();
    }

    @Override
    public final void f(x1 holder, int position) {
        LoaderAdViewHolder loaderAdViewHolder = (LoaderAdViewHolder) holder;
        AdsData data = this.ads.get(position);
        PreferenceStore preferences = this.preferences;
        SearchMainViewModel viewModel = this.viewModel;
        mc.c_2 listener = this.listener;
        AdsImageBinding binding = loaderAdViewHolder.binding;
        binding.setAdsData(data);
        // Runs on every bind, so a card scrolled off and back reports another impression.
        viewModel.trackImpression(data);
        String logoUrl = data.getLogoUrl();
        String empty = "";
        // Logo path without the padding parameters, appended to the region's domain.
        String logoPath = ye.l_2.y0(logoUrl == null ? "" : logoUrl, "&padX=5&padY=5", "");
        // Without a stored region no logo load is started for this card.
        RegionModel region = ((SharedPrefsStore) preferences).getRegion();
        if (region != null) {
            try {
                String fullDomainName = region.getFullDomainName();
                // A null domain leaves just the path; e.g. domain "D" and logo
                // "/a.png&padX=5&padY=5" give "D/a.png".
                String fullLogoUrl = (fullDomainName != null ? fullDomainName : empty).concat(logoPath);
                mf.d_2.a("adslogo " + fullLogoUrl);
                AppCompatImageView ivLogo = binding.ivLogo;
                Context context = binding.getRoot().getContext();
                ImageLoader.loadImage(ivLogo, context, fullLogoUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.getRoot().setOnClickListener(new ItemClickListener(listener, data, position, 1));
    }

    @Override
    public final x1 h(RecyclerView parent) {
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdsImageBinding binding = (AdsImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_loader_ad,
                parent, false, DataBindingUtil.getDefaultComponent());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // -1 is MATCH_PARENT, so a lone ad fills the width. With more ads each card is 350 dp,
        // e.g. 700 px at density 2.0. The width is fixed when the holder is created, not on
        // rebind.
        layoutParams.width = -1;
        if (this.ads.size() > 1) {
            layoutParams.width = (int) (350 * density);
        }
        binding.getRoot().setLayoutParams(layoutParams);
        return new LoaderAdViewHolder(binding);
    }
}
