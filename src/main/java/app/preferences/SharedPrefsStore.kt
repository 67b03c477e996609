/*
 * Persists app state in the given SharedPreferences: session ids, notification settings, region,
 * ads, car pick-up and drop-off locations, traveller details and flight and hotel search inputs.
 * Most values are stored as Gson JSON strings under fixed keys. Readers treat a missing or empty
 * string as "nothing stored" and return null, an empty list or a computed default. The flight,
 * hotel-destination and language defaults read the stored region, so they only become region-aware
 * after saveRegionObj has run. The flight and hotel date readers repair past or inverted ranges in
 * the value they return, but never write the repair back.
 */
package app.preferences

import android.content.SharedPreferences

import app.analytics.DeserializerAdapter
import app.analytics.LocalizedStrings

import app.flights.FlightDefaults

import app.hotels.DefaultDestination
import com.zennoto.rentalcars.preference.HotelRecentSearchesTypeToken

import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.dataprovider.DestinationModel
import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.dataprovider.GuestModel
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.dataprovider.NotifCall
import com.zennoto.rentalcars.dataprovider.RegionModel
import com.zennoto.rentalcars.dataprovider.SelectDateModel
import com.zennoto.rentalcars.dataprovider.SelectedDateModel
import com.zennoto.rentalcars.dataprovider.SelectedFlightDateModel
import com.zennoto.rentalcars.dataprovider.SidModel
import com.zennoto.rentalcars.dataprovider.Traveller
import com.zennoto.rentalcars.dataprovider.WelroNixModel
import com.zennoto.rentalcars.preference.FlightRecentSearchesTypeToken

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import timber.log.Timber

import org.json.JSONObject

import java.time.LocalDate

class SharedPrefsStore(@JvmField val prefs: SharedPreferences) : PreferenceStore {

    override fun getPrefs(): SharedPreferences = prefs

    override fun saveSessionId(session: SidModel) =
        prefs.edit().putString("session_id", Gson().toJson(session)).apply()

    override fun getSessionId(): SidModel? {
        // An empty string is the "nothing stored" sentinel, so a stored empty value and a missing
        // key both give null; the null check only covers the nullable return type of getString.
        var data = prefs.getString("session_id", "")
        if (data == null) {
            data = ""
        }
        return if (data == "") {
            null
        } else {
            Gson().fromJson(data, SidModel::class.java)
        }
    }

    override fun saveSessionIdAds(sessionIdAds: SidModel) =
        prefs.edit().putString("session_id_ads", Gson().toJson(sessionIdAds)).apply()

    override fun getSessionIdAds(): SidModel? {
        var data = prefs.getString("session_id_ads", "")
        if (data == null) {
            data = ""
        }
        return if (data == "") {
            null
        } else {
            Gson().fromJson(data, SidModel::class.java)
        }
    }

    override fun saveReviewRequestCount(appOpenCount: Int) {
        Timber.tag("AppOpenCount").d("Review Request Count SAVING== " + appOpenCount)
        prefs.edit().putInt("req_at_count", appOpenCount).apply()
    }

    override fun saveLocalNotif(callNotif: NotifCall) =
        prefs.edit().putString("call_local_notif", Gson().toJson(callNotif)).apply()

    override fun getCallLocalNotif(): NotifCall? {
        var data = prefs.getString("call_local_notif", "")
        if (data == null) {
            data = ""
        }
        return if (data == "") {
            null
        } else {
            Gson().fromJson(data, NotifCall::class.java)
        }
    }

    override fun saveAdsNotif(callNotif: NotifCall) =
        prefs.edit().putString("call_ads_notif", Gson().toJson(callNotif)).apply()

    override fun getCallAdsNotif(): NotifCall? {
        var data = prefs.getString("call_ads_notif", "")
        if (data == null) {
            data = ""
        }
        return if (data == "") {
            null
        } else {
            Gson().fromJson(data, NotifCall::class.java)
        }

    }

    override fun saveNotifLabel(label: String) =
        prefs.edit().putString("notif_label", label).apply()

    /**
     * Falls back to "normal" when no label has been saved.
     */
    override fun getNotifLabel(): String = prefs.getString("notif_label", "normal") ?: "normal"

    override fun saveOrganic(utmSource: String) =
        prefs.edit().putString("organic", utmSource).apply()

    override fun getOrganic(): String = prefs.getString("organic", "") ?: ""

    /**
     * Whether a tapped push notification is routed while the app is in the foreground; on until
     * saved as false.
     */
    override fun getNotifClickedForeground(): Boolean = prefs.getBoolean("notif_clicked_foreground", true)

    override fun saveUserSignInStatus(signedIn: Boolean) =
        prefs.edit().putBoolean("user_signed_in", signedIn).apply()

    override fun saveRegionObj(it: RegionModel) {
        val gson = Gson()
        val json = gson.toJson(it)
        prefs.edit().putString("region_obj", json).apply()
    }

    /**
     * Uses the first entry of the stored region's supportedLanguages; "en" is returned when no
     * region is stored, the list is null or empty, or its first entry is null. For example, ["fr",
     * "en"] gives "fr" and [] gives "en".
     */
    override fun getLanguage(): String {
        val langCode: List<String?>?
        var lang: String = "en"
        val region = regionObj
        if (region != null) {
            langCode = region.supportedLanguages
        } else {
            langCode = null
        }
        if (langCode != null) {
            lang = langCode.firstOrNull() ?: "en"
        }
        return lang
    }

    override fun getRegionObj(): RegionModel? {
            val regionObj = prefs.getString("region_obj", "") ?: ""
            return (if (regionObj == "") null else Gson().fromJson<RegionModel?>(
                regionObj,
                RegionModel::class.java
            ))
        }

    override fun saveAdsList(it: List<AdsData?>) {
        val gson = Gson()
        // Written as a JSON array, which getAdsList reads back as a List through a TypeToken.
        val json = gson.toJson(it.toTypedArray<AdsData?>(), Array<AdsData>::class.java)
        prefs.edit().putString("ads_list", json).apply()
    }

    override fun getAdsList(): List<AdsData> {
        // A missing key gives an empty list rather than null.
        val regionObj = prefs.getString("ads_list", "") ?: ""
        val _regionObj =
            (if (regionObj == "") emptyList<AdsData>() else Gson().fromJson<List<AdsData>>(
                regionObj,
                object : TypeToken<List<AdsData>>() {}.type
            )!!)
        return _regionObj
    }

    override fun saveCluster(cluster: String) {
        Timber.d("settingcluster = " + cluster)
        prefs.edit().putString("cluster_val", cluster).apply()
    }

    /**
     * -1 means no user id has been stored.
     */
    override fun getUserId(): Int =
        prefs.getInt("SESSION_USER_ID", -1)

    override fun getAgencyLogo(): JSONObject? {
            val agencyLogo = prefs.getString("agencylogo_obj", "") ?: ""
            return (if (agencyLogo == "") null else {
                Timber.d("getAgencyLogo = " + agencyLogo)
                // JSONObject throws JSONException when the stored text is not valid JSON.
                JSONObject(agencyLogo)
            })
        }

    override fun getDateModel(): SelectedDateModel? {
        var data = prefs.getString("date_model", "")
        if (data == null) {
            data = ""
        }
        return if (data == "") {
            null
        } else {
            Gson().fromJson(data, SelectedDateModel::class.java)
        }
    }

    override fun saveFlightData(flightModel: FlightModel) {
        // The JSON shape comes from this serializer and must stay readable by the adapter that
        // getFlightData registers.
        val gson =
            GsonBuilder().registerTypeAdapter(FlightModel::class.java, LocalizedStrings.flightSerializer)
                .create()
        val json = gson.toJson(flightModel)
        prefs.edit().putString("flight_data", json).apply()
    }

    override fun getFlightData(): FlightModel {
            val json = prefs.getString("flight_data", null)
            // With nothing stored, this builds a fresh model: check-in one calendar month from
            // today and check-out seven days later. plusMonths clamps to the month's last valid
            // day, so a 31st becomes the 30th in a 30-day month.
            if (json == null || json.length == 0) {
                FlightDefaults.defaultFrom
                val checkInFlight: LocalDate = LocalDate.now().plusMonths(1)
                val defaultFlightCheckOutDate: LocalDate = checkInFlight.plusDays(7)
                val selectedFlightDateModel = SelectedFlightDateModel(
                    checkInFlight,
                    defaultFlightCheckOutDate
                )
                var flightModel = FlightModel(null, null, selectedFlightDateModel)
                val countryCode = regionObj?.countryCode
                // Only a US region gets default from/to endpoints; every other region, or no
                // region at all, leaves both endpoints null.
                if (countryCode != null && countryCode.equals("us", ignoreCase = true)) {
                    flightModel = flightModel.copy(FlightDefaults.defaultFrom, FlightDefaults.defaultTo)
                }
                return flightModel
            }
            val gson = GsonBuilder().registerTypeAdapter(
                FlightModel::class.java,
                DeserializerAdapter(0)
            ).create()
            val flightModel = gson.fromJson(json, FlightModel::class.java)!!
            // Past or inverted dates are replaced with today plus one month and seven days after
            // that, while the stored endpoints are kept. For example, a start of yesterday becomes
            // a start one month from today.
            if (flightModel.date?.start != null && flightModel.date!!
                    .start!!.isBefore(LocalDate.now())
                || flightModel.date?.end != null && flightModel.date!!
                    .end!!.isBefore(flightModel.date?.start)
            ) {
                FlightDefaults.defaultFrom
                val fdCheckInFlight: LocalDate = LocalDate.now().plusMonths(1)
                val defaultFlightCheckOutDate: LocalDate = fdCheckInFlight.plusDays(7)
                return flightModel.copy(
                    date = SelectedFlightDateModel(
                        fdCheckInFlight,
                        defaultFlightCheckOutDate
                    )
                )
            } else {
                return flightModel
            }
        }

    /**
     * Saving null writes an empty string, which makes getDropOffLoc return null.
     */
    override fun saveDropOffLoc(it: LocationListModel?) {
        prefs.edit().putString("drop_off_loc", if (it != null) Gson().toJson(it) else "").apply()
    }

    override fun getDropOffLoc(): LocationListModel? {
        var data = prefs.getString("drop_off_loc", "")
        if (data == null) {
            data = ""
        }
        return if (data == "") {
            null
        } else {
            Gson().fromJson(data, LocationListModel::class.java)
        }
    }

    /**
     * Saving null writes an empty string, which makes getPickUpLoc return null.
     */
    override fun savePickUpLoc(it: LocationListModel?) {
        prefs.edit().putString("pick_up_loc", if (it != null) Gson().toJson(it) else "").apply()
    }

    override fun getPickUpLoc(): LocationListModel? {
        var data = prefs.getString("pick_up_loc", "")
        if (data == null) {
            data = ""
        }
        return if (data == "") {
            null
        } else {
            Gson().fromJson(data, LocationListModel::class.java)
        }
    }

    override fun getTravellerDetails(): Traveller {
        var data = prefs.getString("traveller_details", "")
        if (data == null) {
            data = ""
        }
        return if (data == "") {
            // An empty Traveller is returned instead of null when nothing has been saved.
            Traveller()
        } else {
            Gson().fromJson(data, Traveller::class.java)!!
        }
    }

    override fun setTravellerDetails(traveller: Traveller) =
        prefs.edit().putString("traveller_details", Gson().toJson(traveller)).apply()

    override fun getFlightRecentSearches(): MutableList<WelroNixModel>? {
        val json = prefs.getString("flight_history", null)
        try {
            // Entries come back as WelroNixModel. A missing key yields null, and so does a parse
            // failure.
            val type = FlightRecentSearchesTypeToken().type
            val flightHistory = Gson().fromJson<MutableList<WelroNixModel>?>(json, type)
            return flightHistory
        } catch (e: Exception) {
            return null
        }
    }

    override fun getHotelDateModel(): SelectDateModel {
        // With nothing stored, the default range is one night starting tomorrow.
        val data = prefs.getString("hotel_date_model", null)
        if (data == null) {
            DefaultDestination.defaultDestination
            val checkIn = LocalDate.now().plusDays(1)
            val date = SelectDateModel(checkIn, checkIn.plusDays(1))
            return normalizeDateRange(date.start, date.end)
        } else {
            val gson = GsonBuilder().registerTypeAdapter(
                SelectDateModel::class.java,
                DeserializerAdapter(1)
            ).create()
            // Stored dates also pass through normalizeDateRange, so a range saved days ago is
            // rolled forward if its start has passed.
            val date = gson.fromJson(data, SelectDateModel::class.java)
            return normalizeDateRange(date.start, date.end)
        }
    }

    override fun getHotelDestination(): DestinationModel? {
        var data = prefs.getString("hotel_destination", "")
        if (data == null) {
            data = ""
        }
        return if (data == "") {
            // Only a US region falls back to DefaultDestination; other regions get null until a
            // destination is saved.
            val countryCode = regionObj?.countryCode
            if (countryCode != null && countryCode.equals("us", ignoreCase = true)) {
                DefaultDestination.defaultDestination
            } else {
                null
            }
        } else {
            Gson().fromJson(data, DestinationModel::class.java)
        }
    }

    override fun getHotelGuests(): GuestModel? {
        val data = prefs.getString("hotel_guests", null)
        // A missing key makes fromJson return null, so !! throws and the catch returns an empty
        // GuestModel. Malformed JSON ends the same way, so callers get a GuestModel rather than
        // null in both cases.
        return try {
            Gson().fromJson(data, GuestModel::class.java)!!
        } catch (e: Exception) {
            GuestModel()
        }
    }

    override fun getHotelRecentSearches(): MutableList<DestinationModel>? {
        val json = prefs.getString("hotel_history", null)
        // A missing key or malformed JSON gives null, not an empty list.
        try {
            // Entries come back as DestinationModel.
            val type = HotelRecentSearchesTypeToken().type
            val hotelHistory = Gson().fromJson<MutableList<DestinationModel>?>(json, type)
            return hotelHistory
        } catch (e: Exception) {
            return null
        }
    }

    companion object {

        @JvmStatic
        fun normalizeDateRange(start: LocalDate?, end: LocalDate?): SelectDateModel {
            return when {
                start?.isBefore(LocalDate.now()) == true -> {
                    DefaultDestination.defaultDestination
                    val newStart = LocalDate.now().plusDays(1)
                    SelectDateModel(newStart, newStart.plusDays(1))
                }
                end != null && end.isBefore(start) -> {
                    SelectDateModel(start, start?.plusDays(1))
                }
                else -> {
                    SelectDateModel(start, end)
                }
            }
        }
    }
}
