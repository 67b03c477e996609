/*
 * Names every stored value the app reads or writes, most as a save method and a getter of the same
 * value, so a value saved through one is read back through the other. saveReviewRequestCount,
 * saveUserSignInStatus and saveCluster have no getter here, while the language, user id, agency
 * logo, date model, notification flag, flight recent searches and hotel getters have no save
 * method.
 */
package app.preferences;

import android.content.SharedPreferences;

import com.zennoto.rentalcars.dataprovider.AdsData;
import com.zennoto.rentalcars.dataprovider.DestinationModel;
import com.zennoto.rentalcars.dataprovider.FlightModel;
import com.zennoto.rentalcars.dataprovider.GuestModel;
import com.zennoto.rentalcars.dataprovider.LocationListModel;
import com.zennoto.rentalcars.dataprovider.NotifCall;
import com.zennoto.rentalcars.dataprovider.RegionModel;
import com.zennoto.rentalcars.dataprovider.SelectDateModel;
import com.zennoto.rentalcars.dataprovider.SelectedDateModel;
import com.zennoto.rentalcars.dataprovider.SidModel;
import com.zennoto.rentalcars.dataprovider.Traveller;
import com.zennoto.rentalcars.dataprovider.WelroNixModel;

import org.json.JSONObject;

import java.util.List;

/**
 * The app's stored settings and search state (implemented by SharedPrefsStore). Declared in Java
 * so that Kotlin callers may use each getter both as a call (getRegionObj()) and as a property
 * (regionObj), as the callers do.
 */
public interface PreferenceStore {

    /**
     * Exposes the underlying SharedPreferences for keys the typed methods do not cover.
     */
    SharedPreferences getPrefs();

    void saveSessionId(SidModel session);

    SidModel getSessionId();

    void saveSessionIdAds(SidModel sessionIdAds);

    SidModel getSessionIdAds();

    void saveReviewRequestCount(int appOpenCount);

    /**
     * Read back by getCallLocalNotif, which Kotlin sees as callLocalNotif; saveAdsNotif pairs with
     * getCallAdsNotif the same way.
     */
    void saveLocalNotif(NotifCall callNotif);

    NotifCall getCallLocalNotif();

    void saveAdsNotif(NotifCall callNotif);

    NotifCall getCallAdsNotif();

    boolean getNotifClickedForeground();

    void saveNotifLabel(String label);

    String getNotifLabel();

    void saveOrganic(String utmSource);

    String getOrganic();

    void saveUserSignInStatus(boolean signedIn);

    void saveRegionObj(RegionModel region);

    String getLanguage();

    /**
     * Callers such as AdClickListener check the result for null, meaning no region is saved.
     */
    RegionModel getRegionObj();

    void saveAdsList(List<AdsData> ads);

    List<AdsData> getAdsList();

    void saveCluster(String cluster);

    int getUserId();

    JSONObject getAgencyLogo();

    SelectedDateModel getDateModel();

    void saveFlightData(FlightModel flightModel);

    FlightModel getFlightData();

    void saveDropOffLoc(LocationListModel location);

    LocationListModel getDropOffLoc();

    void savePickUpLoc(LocationListModel location);

    LocationListModel getPickUpLoc();

    Traveller getTravellerDetails();

    /**
     * With getTravellerDetails this is the only get/set pair, which Kotlin merges into one var
     * property, travellerDetails.
     */
    void setTravellerDetails(Traveller traveller);

    List<WelroNixModel> getFlightRecentSearches();

    SelectDateModel getHotelDateModel();

    DestinationModel getHotelDestination();

    GuestModel getHotelGuests();

    List<DestinationModel> getHotelRecentSearches();
}
