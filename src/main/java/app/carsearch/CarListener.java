/*
 * Callbacks the car search screen receives from its lists: retry, tab choice, ad and car clicks,
 * ad impressions, favorites and provider choice. The default methods route row callbacks onto
 * these and drop the position.
 */
package app.carsearch;

import com.zennoto.rentalcars.dataprovider.AdsData;
import com.zennoto.rentalcars.dataprovider.CarModel;
import com.zennoto.rentalcars.dataprovider.KeyTabModel;
import com.zennoto.rentalcars.dataprovider.ProviderModel;

public interface CarListener {
    void onRetry();

    void onKeyTabSelected(KeyTabModel tabModel);

    void onAdClicked(AdsData ads);

    void onCarClicked(CarModel car);

    void onAdImpression(AdsData ads);

    void onCarFavorite(CarModel car);

    void onProviderSelected(ProviderModel provider, String name);

    // The same callbacks under the names CarListAdapter's rows call.
    default void onAdClick(AdsData ads, int position) {
        onAdClicked(ads);
    }

    /**
     * A filter click is handled as a retry.
     */
    default void onFilterClick() {
        onRetry();
    }

    default void onCarClick(CarModel car, int position) {
        onCarClicked(car);
    }

    /**
     * A details click is reported as onCarFavorite.
     */
    default void onCarDetailsClick(CarModel car) {
        onCarFavorite(car);
    }
}
