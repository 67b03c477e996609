/*
 * RecyclerView adapter that shows the ads in `items` as `item_native_ad` rows. Each bind sets the
 * ad on the data binding and reports an impression through the view model. It then loads the
 * advertiser logo as an SVG from the stored region's domain and attaches a click listener to the
 * booking button. Nothing in the adapter adds to `items`.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtilsKt;
import app.databinding2.AdsItemBaseBinding;
import app.preferences.PreferenceStore;
import app.preferences.SharedPrefsStore;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.AdsData;
import com.zennoto.rentalcars.dataprovider.RegionModel;
import com.zennoto.rentalcars.ui.ad.ShowAdViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import timber.log.Timber;

public final class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position in `getItemCount` and `onBindViewHolder`, so changes to it need the
     * matching RecyclerView notify call on the main thread.
     */
    public final ArrayList<AdsData> items = new ArrayList<>();
    public final Function2 listener;
    public final ShowAdViewModel viewModel;
    public final PreferenceStore preferences;

    public NativeAdAdapter(@NonNull ShowAdViewModel viewModel,
                           @NonNull PreferenceStore preferences,
                           @NonNull Function2 listener) {
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.listener = listener;

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position) {
        // The cast holds because `onCreateViewHolder` creates only `NativeAdViewHolder` instances.
        final NativeAdViewHolder holder = (NativeAdViewHolder) viewHolder;
        final AdsData ad = this.items.get(position);
        holder.binding.setAds(ad);

        // track impression for this ad
        this.viewModel.trackImpression(ad);

        {
            // Strip the padding parameters from the logo URL
            final String logoUrl = (ad.getLogoUrl()!=null?ad.getLogoUrl():"").replace("&padX=5&padY=5", "");

            // Casts to `SharedPrefsStore`, so the store passed in must be that implementation or
            // binding throws. With no stored region, no logo load is started.
            final RegionModel currentLocation = ((SharedPrefsStore) preferences).getRegionObj();
            if (currentLocation != null) {
                try {
                    // The region's full domain name is prefixed to the relative logo path; a null
                    // domain leaves only the path.
                    final String fullLogoUrl = (currentLocation.getFullDomainName()!=null? currentLocation.getFullDomainName():"").concat(logoUrl);
                    Timber.d("adslogo " + fullLogoUrl);

                    // Load SVG using the utility function
                    AppUtilsKt.loadSvgIntoView(
                            holder.binding.logoImage,
                            holder.binding.getRoot().getContext(),
                            fullLogoUrl
                    );
                } catch (Exception e) {
                    // Any exception from building the URL or starting the SVG load is printed and
                    // swallowed, so the rest of the bind still runs.
                    e.printStackTrace();
                }
            }
        }

        // A new listener replaces the previous one on every bind, capturing mode 0 and this bind's
        // position.
        final AdClickListener clickListener = new AdClickListener(listener, ad, position, 0);
        holder.binding.bookingButtonText.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final NativeAdViewHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Inflated with `attachToParent` set to false, because RecyclerView attaches row views
        // itself.
        AdsItemBaseBinding binding = (AdsItemBaseBinding)
                DataBindingUtil.inflate(layoutInflater, R.layout.item_native_ad, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        holder = new NativeAdViewHolder(binding);

        return holder;
    }
}
