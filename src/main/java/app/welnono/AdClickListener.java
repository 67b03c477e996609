package app.welnono;

import android.view.View;

import app.carsearch.CarListener;
import app.preferences.PreferenceStore;
import app.region.RegionCallback;
import app.ui.FilterAdapter;

import com.zennoto.rentalcars.dataprovider.CurrencyModel;
import com.zennoto.rentalcars.dataprovider.ProviderModel;
import com.zennoto.rentalcars.dataprovider.RegionModel;

/**
 * A row's click; mode says whose. Modes 0 and 1 are a deal's button (ProviderDealHolder,
 * BookDealHolder): the provider and the button's text go to the car detail screen. Mode 2 is a
 * currency row (FilterAdapter mode 0): the currency becomes the saved region's, which the car
 * search asks prices in, and the screen closes.
 */
public final class AdClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int mode;

    public AdClickListener(Object owner, Object first, Object second, int mode) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((CarListener) this.owner).onProviderSelected((ProviderModel) this.first,
                        ((ProviderDealHolder) this.second).binding.subtitleText.getText().toString());
                break;
            case 1:
                ((CarListener) this.owner).onProviderSelected((ProviderModel) this.first,
                        ((BookDealHolder) this.second).binding.subtitleText.getText().toString());
                break;
            case 2: {
                FilterAdapter adapter = (FilterAdapter) this.owner;
                RegionModel region = (RegionModel) this.first;
                // With no saved region there is nothing to hold the currency.
                if (region != null) {
                    region.setCurrencyCode(((CurrencyModel) this.second).getAbbreviation());
                    ((PreferenceStore) adapter.filter).saveRegionObj(region);
                }
                adapter.notifyDataSetChanged();
                ((RegionCallback) adapter.host).onRetry();
                break;
            }
            case 3: {
                // The booking tab's inline ad pop-up: the ad opens in a custom tab and it closes.
                app.booking.BookingFragment fragment = (app.booking.BookingFragment) this.owner;
                RegionModel region = ((PreferenceStore) fragment.getPrefsStore()).getRegionObj();
                // The ad's link is relative to the region's site.
                String domain = region != null && region.getFullDomainName() != null ? region.getFullDomainName() : "";
                fragment.setNavigationPending(true);
                fragment.getSearchViewModel().openInChrome(domain + ((com.zennoto.rentalcars.dataprovider.AdsData) this.first).getDeepLink());
                ((androidx.appcompat.app.AlertDialog) this.second).dismiss();
                break;
            }
        }
    }
}
