/*
 * Holds the state of a car-rental search form and turns it into analytics events and native ad
 * requests. On creation it saves default dates to the preference store's date_model entry and
 * formats them into display LiveData; refreshLocations later reloads the pickup, the drop-off and
 * the saved dates from that store. launchAdRequest reads the region, ads session id, saved dates
 * and locations from preferences, checks them, converts the times to hours and passes request
 * objects to loadNativeAdsJob, or starts adSessionStarter when no session id exists yet. The
 * preferences argument must be a SharedPrefsStore, because each method that reads it casts to that
 * type and would throw ClassCastException otherwise.
 */
package com.zennoto.rentalcars.ui.search

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventBus
import app.booking.adSessionStarter
import app.booking.impressionTracker
import app.booking.loadNativeAdsJob
import app.booking.sessionStarter
import app.booking.startSessionJob
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.AdInputData
import com.zennoto.rentalcars.dataprovider.AdInputData2
import com.zennoto.rentalcars.dataprovider.AdLoc
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.dataprovider.SelectedDateModel
import com.zennoto.rentalcars.network.Repository
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.facebook.appevents.AppEventsLogger
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Takes the Application because it builds analytics loggers, reads string resources and opens
 * custom tabs from the application context.
 */
class SearchViewModel(
    val application: Application,
    val repository: Repository,
    val preferences: PreferenceStore,
    val eventBus: EventBus
) : ViewModel() {
    private val pickupLocationSource = MutableLiveData<LocationListModel>()
    /**
     * This is the same object as pickupLocationSource and is typed as MutableLiveData, so callers
     * can also set it.
     */
    val pickupLocationData = pickupLocationSource
    val dropoffLocationSource = MutableLiveData<List<AdsData>>()
    val dropoffLocationData = dropoffLocationSource
    val analytics = FirebaseAnalytics.getInstance(application)

    /**
     * Zero means the car is returned at the pickup place; any other value selects a separate
     * drop-off, which changes the analytics fields and adds the drop-off check in launchAdRequest.
     */
    val dropoffTypeFlag = ObservableField(0)

    /**
     * Display strings built by updateDisplayedDates; a time text keeps its last value when a new
     * time has no am or pm suffix.
     */
    private val startDateText = MutableLiveData<String>()
    val endDateText = MutableLiveData<String>()
    private val startTimeText = MutableLiveData<String>()
    private val endTimeText = MutableLiveData<String>()
    /**
     * Filled from the preference store by refreshLocations; logAdImpression reads the pickup name
     * from here.
     */
    val pickupLocation = MutableLiveData<LocationListModel>()
    val dropoffLocation = MutableLiveData<LocationListModel>()
    val dateRangeText = MutableLiveData<String>()

    val adsLiveData = MutableLiveData<Boolean>()
    val adsResult: LiveData<Boolean> = adsLiveData
    var retryCount = 0
    var pendingCount = 0
    var lastErrorCode = 0
    /**
     * ISO pattern that matches both the saved date_model strings and LocalDate.toString, so
     * launchAdRequest can parse either.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * Logs ad_impression_native with region and currency, falling back to "us" and "USD" when no
     * region is stored.
     */
    fun logAdImpression(data: AdsData) {
        val bundle = Bundle()
        val preferences = preferences as SharedPrefsStore
        val region = preferences.getRegionObj()
        val code = region?.countryCode?: "us"
        bundle.putString("region", code)
        val cur = preferences.getRegionObj()
        val currency = cur?.currencyCode?: "USD"
        bundle.putString("currency", currency)
        bundle.putString("type", "pop_up_ad")
        bundle.putString("provider", data.site)
        bundle.putString("location", pickupLocation.value?.name?: "")
        // In same-drop-off mode the location key written above is replaced with the stored pickup
        // name, which can differ from pickupLocation if refreshLocations has not run since the
        // store changed.
        if (dropoffTypeFlag.get() != 0) {
            bundle.putString("dropoff_location", preferences.getDropOffLoc()?.name)
        } else {
            bundle.putString("location", preferences.getPickUpLoc()?.name)
        }
        firebaseAnalytics.logEvent("ad_impression_native", bundle)
    }

    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

    /**
     * Properties declared below this block, such as viewModelJob, coroutineScope and
     * dateLocationDialogSource, are not yet initialized while it runs.
     */
    init {
        val calendar = Calendar.getInstance()

        // Pickup is tomorrow and drop-off three days after that, so a ViewModel created on day D
        // gets D+1 and D+4.
        calendar.add(Calendar.DAY_OF_YEAR, 1)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val startDate = dateFormat.format(calendar.time)

        calendar.add(Calendar.DAY_OF_YEAR, 3)
        val endDate = dateFormat.format(calendar.time)
        // Written to date_model each time the ViewModel is created, replacing any saved choice, so
        // refreshLocations and launchAdRequest read these defaults until another model is stored.
        val defaultDates = SelectedDateModel(startDate, endDate, "12pm", "1pm")

        (preferences as SharedPrefsStore).prefs.edit().putString(
            "date_model",
            Gson().toJson(defaultDates)
        ).apply()
        updateDisplayedDates(defaultDates)
        try {
            JSONObject()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A user id of -1 skips both session starters.
        if ((preferences as SharedPrefsStore).getUserId() != -1) {
            startLocationSync()
            startSettingsSync()
        }
    }

    /**
     * Cancelled in onCleared; the launches in this class use viewModelScope, which the framework
     * cancels separately.
     */
    private val viewModelJob = Job()
    val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    override fun onCleared() {
        viewModelJob.cancel()
        super.onCleared()
    }

    /**
     * Sends the search to Firebase with dates, times, locations and region, and to the Facebook
     * logger as fb_mobile_search.
     */
    fun logSearchEvent(selectedDateModel: SelectedDateModel?) {
        val bundle = Bundle()
        bundle.putString("location", (preferences as SharedPrefsStore).getPickUpLoc()?.name)
        bundle.putString("date", selectedDateModel?.startDate)
        bundle.putString("dropoff_date", selectedDateModel?.endDate)
        bundle.putString("time", selectedDateModel?.startTime)
        bundle.putString("dropoff_time", selectedDateModel?.endTime)
        bundle.putString("text", application.getString(R.string.search_cars))
        if (dropoffTypeFlag.get() != 0) {
            bundle.putString(
                "dropoff_location",
                (preferences as SharedPrefsStore).getDropOffLoc()?.name
            )
        } else {
            bundle.putString("location", (preferences as SharedPrefsStore).getPickUpLoc()?.name)
        }
        bundle.putString("type", if (dropoffTypeFlag.get() != 0) "Different Drop-off" else "Same Drop-off")
        val region = preferences.getRegionObj()
        // A missing region is sent as the literal text "null".
        bundle.putString("region", region?.countryCode?: "null")

        firebaseAnalytics.logEvent("search_button_clicked", bundle)

        AppEventsLogger.newLogger(application).logEvent("fb_mobile_search")

    }


    /**
     * Quietly returns without a request when ads are off for the region, no session id exists, a
     * location is not a city or airport, or drop-off fails the same check.
     */
    fun launchAdRequest() {

        val prefStore = preferences as SharedPrefsStore
        val region = prefStore.getRegionObj()
        val countryCode = region?.countryCode?: ""

            if (region == null || !region.adsAvailability)
                return

        val sid = prefStore.getSessionIdAds()?.sid ?: ""
        // Without a session id it only starts the ads session; nothing here retries the request
        // afterwards.
        if (sid.isEmpty()) {
            startSettingsSync()
            return
        }

        val savedDateModel = prefStore.getDateModel()
        var startTime = savedDateModel?.startTime
        var endTime = savedDateModel?.endTime
        // Missing saved dates default to tomorrow and the day after.
        var startDate = savedDateModel?.startDate ?: LocalDate.now().plusDays(1).toString()
        var endDate = savedDateModel?.endDate ?: LocalDate.now().plusDays(2).toString()

        // Move the dates forward if the pickup date is today or in the past
        try {
            val parsedDate = LocalDate.parse(startDate, dateFormatter)
            val today = LocalDate.now()

            // Both dates are replaced, so a saved pickup of today with drop-off five days later
            // becomes tomorrow and the day after. An unparsable start date keeps the saved strings
            // unchanged.
            if (parsedDate.isBefore(today) || parsedDate.isEqual(today)) {
                val tomorrow = today.plusDays(1).toString()
                val dayAfterTomorrow = today.plusDays(2).toString()

                startDate = tomorrow
                endDate = dayAfterTomorrow
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val pickup = prefStore.getPickUpLoc()
        val dropoff = prefStore.getDropOffLoc()

        // A non-empty kayakType decides alone; loctype is checked only when kayakType is null or
        // empty.
        if (pickup != null &&
            (
                    if (!pickup.kayakType.isNullOrEmpty())
                        pickup.kayakType == "city" || pickup.kayakType == "ap"
                    else
                        !pickup.loctype.isNullOrEmpty() &&
                                (pickup.loctype == "city" || pickup.loctype == "ap")
                    )
        ) {
            // A null drop-off has neither type and fails this check, so no request is made.
            if ((dropoffTypeFlag.get() ?: 0) != 0) {
                if (!(if (!dropoff?.kayakType.isNullOrEmpty())
                            dropoff?.kayakType == "city" || dropoff?.kayakType == "ap"
                        else
                            !dropoff?.loctype.isNullOrEmpty() &&
                                    (dropoff?.loctype == "city" || dropoff?.loctype == "ap"))) {
                    return
                }

            }

            // The mapping reads only kayakType, so a pickup accepted through loctype "ap" with an
            // empty kayakType still maps to city.
            val locPick = mapLocationType(pickup.kayakType)
            val dropOffLoc = mapLocationType(if ((dropoffTypeFlag.get() ?: 0) != 0) dropoff?.kayakType else pickup.kayakType)

            val adLoc = AdLoc(locPick, pickup.kayakId)
            val adLocDrop = AdLoc(dropOffLoc, dropoff?.kayakId)

            // Convert 12-hour times such as "1pm" to hours of the day; both fall back to 12
            var fillStartTime = 12
            var fillEndTime = 12
            try {
                // "9am" gives 9, "12am" gives 0, "12pm" gives 12 and "1pm" gives 13. Suffixes are
                // matched case-sensitively. If the start time fails to parse, both hours stay 12,
                // because the end time is never reached.
                fillStartTime = when {
                    (startTime ?: "").contains("am") -> {
                        val hour =
                            (startTime ?: "").replace("am", "").toInt()
                        if (hour == 12) 0 else hour
                    }

                    (startTime ?: "").contains("pm") -> {
                        val hour =
                            (startTime ?: "").replace("pm", "").toInt()
                        if (hour == 12) 12 else hour + 12
                    }

                    else -> 12
                }

                fillEndTime = when {
                    (endTime ?: "").contains("am") -> {
                        val hour =
                            (endTime ?: "").replace("am", "").toInt()
                        if (hour == 12) 0 else hour
                    }

                    (endTime ?: "").contains("pm") -> {
                        val hour =
                            (endTime ?: "").replace("pm", "").toInt()
                        if (hour == 12) 12 else hour + 12
                    }

                    else -> 12
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Carries both locations and both hours; AdInputData2 below takes only the pickup
            // location and start hour.
            val adInputData = AdInputData(
                startDate,
                endDate,
                adLoc,
                adLocDrop,
                fillStartTime,
                fillEndTime
            )

            val adInputData2 = AdInputData2(
                startDate,
                endDate,
                adLoc,
                fillStartTime
            )


            // countryCode may be empty here when the region has no country code.
            viewModelScope.launch { loadNativeAdsJob(this@SearchViewModel, sid, adInputData, adInputData2, countryCode) }
        }
    }

    // Maps a Kayak location type to the location type used for ad requests
    private fun mapLocationType(kayakType: String?): String {
        // "rail" and "ap" become airport; "addr", any other value and null become city.
        return when (kayakType) {
            "rail", "ap" -> "airport"
            "addr" -> "city"
            else -> "city"
        }
    }


    /**
     * Runs adSessionStarter in viewModelScope, so it stops when the ViewModel is cleared.
     */
    fun startSettingsSync() {
        viewModelScope.launch { adSessionStarter(this@SearchViewModel) }
    }

    /**
     * Runs sessionStarter in viewModelScope, so it stops when the ViewModel is cleared.
     */
    fun startLocationSync() {
        viewModelScope.launch { sessionStarter(this@SearchViewModel) }
    }


    /**
     * A null or empty url does nothing.
     */
    fun openInChrome(url: String?) {
            if (!url.isNullOrEmpty()) {
                Logger.log("mainurl = $url")
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(true)
                val customTabsIntent = builder.build()
                // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK. If
                // nothing can handle the Chrome package, any browser opens the page.
                try {
                    customTabsIntent.intent.setPackage("com.android.chrome")
                    customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    customTabsIntent.launchUrl(
                        application,
                        Uri.parse(url)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        // The new-task flag set in the first attempt stays on the intent for this
                        // retry.
                        customTabsIntent.intent.setPackage(null)
                        customTabsIntent.launchUrl(application, Uri.parse(url))
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
        }


    /**
     * Turns a saved model into display text, such as a yyyy-MM-dd date with time "1pm" becoming
     * the month abbreviation and two-digit day, a comma and "01 PM". Any parse failure is caught
     * at the end and leaves the remaining texts unchanged.
     */
    private fun updateDisplayedDates(selectedDateModel: SelectedDateModel) {

        try {
            val startTime = selectedDateModel.startTime
            val endTime = selectedDateModel.endTime


            val startDateVal = selectedDateModel.startDate
            val endDateVal = selectedDateModel.endDate

            val inputDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputDate = SimpleDateFormat("MMM dd", Locale.getDefault())
            val inputTime = SimpleDateFormat("hh a", Locale.ENGLISH)

            if ((startTime ?: "").contains("am", true) || (startTime ?: "").contains(
                    "pm",
                    true
                )
            ) {
                // The suffix check ignores case but these replaces do not, so "1PM" stays
                // uncleaned, fails to parse and stops the update.
                val cleaned = (startTime ?: "")
                    .replace("am", "")
                    .replace("pm", "")
                    .trim()
                val amPm = if ((startTime ?: "").contains("am", true)) "AM" else "PM"
                val fullTime = "$cleaned $amPm"
                // Parsing and formatting with "hh a" pads the hour, so "1 PM" becomes "01 PM".
                startTimeText.value =
                    inputTime.format(inputTime.parse(fullTime))
            }
            if ((endTime ?: "").contains("am", true) || (endTime ?: "").contains("pm", true)) {
                val cleaned = (endTime ?: "")
                    .replace("am", "")
                    .replace("pm", "")
                    .trim()
                val amPm = if ((endTime ?: "").contains("am", true)) "AM" else "PM"
                val fullTime = "$cleaned $amPm"
                endTimeText.value =
                    inputTime.format(inputTime.parse(fullTime))
            }

            // A time without a suffix falls back to the previous text, or an empty string on first
            // use.
            val stTime = startTimeText.value ?: ""
            val etTime = endTimeText.value ?: ""


            if (startDateVal != null) {
                val inputParsedDate = inputDate.parse(startDateVal)
                if (inputParsedDate != null) {
                    startDateText.value =
                        outputDate.format(inputParsedDate) + ", " + stTime
                }
            }
            if (endDateVal != null) {
                val inputParsedDate = inputDate.parse(endDateVal)
                if (inputParsedDate != null) {
                    endDateText.value =
                        outputDate.format(inputParsedDate) + ", " + etTime
                }


            }

            // A date text that was never set shows as the word null, because toString on a null
            // String? returns "null".
            dateRangeText.value = startDateText.value.toString() + " - " + endDateText.value.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Copies the stored locations into LiveData and redraws the date texts; with no saved date
     * model the date texts are left unchanged.
     */
    fun refreshLocations() {
        val prefStore = (preferences as SharedPrefsStore)
        pickupLocation.value = prefStore.getPickUpLoc()
        dropoffLocation.value = prefStore.getDropOffLoc()
        val date = prefStore.getDateModel()
        if (date != null) {
            updateDisplayedDates(date)
        }
        Logger.log("refreshing location = " + pickupLocation.value?.name + " && " + dropoffLocation.value?.name)
    }

    /**
     * The form's pending action (1 search, 2 pick-up, 3 drop-off, 4 dates, 5 flights, 6 hotels);
     * 0 when none.
     */
    val dateLocationDialogSource = MutableLiveData(0)

    /**
     * Passes this ViewModel and the url to impressionTracker and returns its result.
     */
    suspend fun trackImpression(url: String) = impressionTracker(this, url)

    /**
     * Passes the body and this ViewModel to startSessionJob and returns its result.
     */
    suspend fun startSession(body: StartSessionBody) = startSessionJob(body, this)

}
