/*
 * Callback contract with two hooks: one for a chosen region and one for a retry.
 */
package app.region;

import com.zennoto.rentalcars.dataprovider.RegionModel;

public interface RegionCallback {
    void onRegionSelected(RegionModel regionModel);

    void onRetry();
}
