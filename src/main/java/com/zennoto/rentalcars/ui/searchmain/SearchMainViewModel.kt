/*
 * Drives the car-search results screen by reading session, region, date and location values from
 * the preferences store, turning them into request parameters and launching search, session,
 * filter, impression and native-ad coroutine blocks, mostly on viewModelScope. The screen observes
 * read-only LiveData views that mirror the mutable fields written by this class, the companion
 * helpers and those blocks. A search needs a session id first: runSearch fetches one when it is
 * missing, and results are loaded by search id through searchById or fetchResults. Retry counters
 * and timestamps are shared state that the logging helpers read to build analytics events. The
 * countdown is created by startRetryTimer and dropped by resetSearchState or onCleared.
 */
package com.zennoto.rentalcars.ui.searchmain

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennoto.rentalcars.dataprovider.AdInputData
import com.zennoto.rentalcars.dataprovider.AdInputData2
import com.zennoto.rentalcars.dataprovider.AdLoc
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.dataprovider.FilterModel2
import com.zennoto.rentalcars.dataprovider.KeyTabModel
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.network.Repository
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import org.json.JSONArray
import org.json.JSONObject
import app.carsearch.CarFilterLambda
import app.carsearch.CarSearchInitialiseJob
import app.carsearch.CarSearchListJob
import app.carsearch.ImpressionSender
import app.carsearch.NativeAdsJob
import app.carsearch.ProgressCountDownTimer
import app.carsearch.SearchCarListCoroutine
import app.carsearch.SessionFetcher
import app.carsearch.loadAdsSession
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import app.analytics.OneShot
import app.analytics.isSessionExpired
import app.analytics.LocalizedStrings

/**
 * The preferences are cast to SharedPrefsStore in init and wherever session, region, date or
 * location values are read, so any other PreferenceStore implementation throws ClassCastException
 * at construction.
 */
class SearchMainViewModel(
    val application: Application,
    val repository: Repository,
    @JvmField
    val preferences: PreferenceStore
) : ViewModel() {

    /**
     * One parent job serves both scope (IO) and uiScope (main thread), so cancelling it in
     * onCleared stops every coroutine started on either; launches on viewModelScope are cancelled
     * by the framework when the view model is cleared.
     */
    val job   = Job()
    val scope = CoroutineScope(Dispatchers.IO + job)
    val uiScope = CoroutineScope(Dispatchers.Main + job)
    val analytics = FirebaseAnalytics.getInstance(application)

    /**
     * Each mutable field here is written by this class, the companion helpers or the launched
     * blocks, and the screen observes the matching read-only view declared below.
     */
    val progressLiveData  = MutableLiveData<Int>()
    /**
     * Starts true, so the first startRetryTimer call can create a countdown before
     * resetSearchState ever sets it false.
     */
    @JvmField
    val loadingLiveData    = MutableLiveData<Boolean>(true)
    @JvmField
    val timerLiveData     = MutableLiveData<Int>(0)
    val searchingLiveData = MutableLiveData<Boolean>(false)
    val errorLiveData     = MutableLiveData<Any?>()
    val resultsLiveData   = MutableLiveData<OneShot<List<CarDetailsModel>>>()
    val keyTabsLiveData   = MutableLiveData<OneShot<List<KeyTabModel>>>()
    @JvmField
    val noResultLiveData  = MutableLiveData<OneShot<List<Int>>>()
    @JvmField
    val extraLiveData     = MutableLiveData<Boolean>()
    val bannerLiveData    = MutableLiveData<OneShot<List<AdsData>>>()

    val progressView     : LiveData<Int>                      = progressLiveData
    @JvmField
    val loadingView      : LiveData<Boolean>                  = loadingLiveData
    @JvmField
    val timerView        : LiveData<Int>                      = timerLiveData
    @JvmField
    val searchingView    : LiveData<Boolean>                  = searchingLiveData
    @JvmField
    val errorView        : LiveData<Any?>                     = errorLiveData
    @JvmField
    val resultsView      : LiveData<OneShot<List<CarDetailsModel>>> = resultsLiveData
    val keyTabsView      : LiveData<OneShot<List<KeyTabModel>>> = keyTabsLiveData
    @JvmField
    val noResultView     : LiveData<OneShot<List<Int>>>       = noResultLiveData
    val bannerView       : LiveData<OneShot<List<AdsData>>>   = bannerLiveData

    @JvmField
    val initialView      = MutableLiveData<OneShot<List<AdsData>>>()
    @JvmField
    val ctaLiveData      = MutableLiveData<String>()
    @JvmField
    val summaryLiveData  = MutableLiveData<String?>()
    val statusLiveData   = MutableLiveData<Any?>()
    @JvmField
    val impressionLiveData = MutableLiveData<Boolean>(true)

    var keyTabs: List<String>? = emptyList()

    /**
     * Value 0 means drop-off at the pickup place; any other value makes runSearch and loadAdsData
     * use the separate drop-off location and makes logResultFound report "Different Drop-off".
     */
    var dropOffType    = 0
    /**
     * The three retry counters are summed by both logging helpers; runSearch resets only
     * retryCount, so the other two keep their values across searches.
     */
    var retryCount     = 0
    var lastRetryCount = 0
    var errorRetryCount = 0
    var pageIndex      = 0
    var pageOffset     = 0
    var pageTotal      = 0
    @JvmField
    var hasResults     = false

    // search metrics
    var searchStartTime  = 0L
    /**
     * Millisecond timestamps that logResultFound treats as unset while they are 0.
     */
    var firstResultTime  = 0L
    var fullResultTime   = 0L
    var lastSearchId: String?  = null
    var lastSearchKey: String? = null
    @JvmField
    var maxResults     = 30
    @JvmField
    var maxPages       = 30

    var pickLocation: LocationListModel? = null
    var dropLocation: LocationListModel? = null
    @JvmField
    var filterModel: FilterModel2? = null
    /**
     * Delegates to filterModel, so reading or writing either name touches the same field.
     */
    var filterDataModel by ::filterModel
    var filteredLocationsArr = ArrayList<Int>()
    var pendingCount   = 0
    var failedCount    = 0
    var skippedCount   = 0
    var emptyRetryCount = 0

    // timer / retry
    val handler       = Handler(Looper.getMainLooper())
    /**
     * 12000 ms at a 25 ms tick gives 12000 / 25 = 480 ticks, the same number as maxTimerValue,
     * which resetSearchState writes into timerLiveData.
     */
    @JvmField
    val timeoutMillis = 12000
    @JvmField
    val tickMillis    = 25
    @JvmField
    val maxTimerValue = 480
    @JvmField
    val KEY_MAX_TIME  = maxTimerValue

    /**
     * Non-null while a countdown exists; startRetryTimer will not create a second one, so
     * resetSearchState must set this to null before another can start.
     */
    var countDownTimer: ProgressCountDownTimer? = null
    /**
     * Holds only the job started by refreshAds, so each new refresh can cancel the previous one.
     */
    var searchJob: Job? = null

    @JvmField
    val eventLiveData = MutableLiveData<Boolean>()

    /**
     * Matches the ISO form that LocalDate.toString produces, which loadAdsData relies on when it
     * parses its default dates.
     */
    val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    val secondaryAnalytics: FirebaseAnalytics =
        FirebaseAnalytics.getInstance(application)

    /**
     * Chooses the ads shown before any request: a missing session creation time is read as 0 and
     * passed to isSessionExpired, and an expired session yields an empty list, otherwise the ads
     * stored in preferences are reused.
     */
    init {
        val prefs = (preferences as SharedPrefsStore)
        val sessionCreatedTime = prefs.getSessionId()?.sidCreatedTime ?: 0L
        if (isSessionExpired(sessionCreatedTime, preferences)) {
            initialView.value = OneShot(emptyList())
        } else {
            initialView.value = OneShot(prefs.getAdsList())
        }
    }

    /**
     * Removes all pending callbacks on the main-thread handler, cancels the shared job of scope
     * and uiScope, and cancels any running countdown.
     */
    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        job.cancel()
        countDownTimer?.cancel()
    }

    // -------------------------------------------------------------------------
    // Impression
    // -------------------------------------------------------------------------

    fun sendImpression(data: AdsData?) {
        try {
            JSONObject()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The ad's impression URL is appended to the region's full domain name; with no stored
        // region nothing is sent, and a missing domain leaves only the URL.
        val url       = data?.impressionUrl
        val regionObj = (preferences as SharedPrefsStore).getRegionObj()

        if (regionObj != null) {
            try {
                val targetUrl = (regionObj.fullDomainName ?: "") + url
                Timber.tag("INLINE_ADS").d("IMPRESSION_URL = $targetUrl")
                // ImpressionSender runs as the coroutine body on viewModelScope, so the request
                // stops if the view model is cleared.
                viewModelScope.launch(block = ImpressionSender(this, targetUrl))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // -------------------------------------------------------------------------
    // Refresh
    // -------------------------------------------------------------------------

    fun refreshAds() {
        try {
            // Cancelling first keeps at most one refresh started here running; the filter block
            // runs on the IO scope, not on viewModelScope.
            searchJob?.cancel()
            searchJob = scope.launch(block = CarFilterLambda(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // -------------------────────────────────────────────────────────────────────
    // SID
    // -------------------────────────────────────────────────────────────────────

    fun fetchSid() {
        // SessionFetcher runs on viewModelScope; runSearch calls this whenever no session id is
        // stored.
        viewModelScope.launch(block = SessionFetcher(this))
    }

    // The same steps under the names the collectors and runnables call them by.
    val completedLiveData get() = errorLiveData
    fun getsid() = fetchSid()
    /**
     * Unlike the other wrappers, this launches loadAdsSession on viewModelScope instead of
     * forwarding to a method.
     */
    fun ReauthJob() = viewModelScope.launch { loadAdsSession(this@SearchMainViewModel) }
    fun trackImpression(data: AdsData?) = sendImpression(data)
    fun loadResults(searchId: String) = searchById(searchId)
    fun callCarSearchList(id: String?, maxResults: Int) = fetchResults(this, id, maxResults)
    /**
     * These calls resolve to the companion functions that take the model as first argument,
     * because their parameter lists differ from the member wrappers.
     */
    fun resetSearchState() = resetSearchState(this)
    fun startRetryTimer() = startRetryTimer(this)
    fun logNoResultFound(error: Int) = logNoResultFound(this, error)
    fun logResultFound(error: Int, isComplete: String?) = logResultFound(this, error, isComplete)
    fun parseKeyTabs(data: Any?) = parseKeyTabs(this, data)
    fun fetchResults(id: String?, maxResults: Int) = fetchResults(this, id, maxResults)

    // -------------------------------------------------------------------------
    // Companion object
    // -------------------------------------------------------------------------

    companion object {

        // Java-facing entry for a paged load that forwards unchanged to fetchResults.
        @JvmStatic
        fun loadMoreResults(model: SearchMainViewModel, id: String?, maxResults: Int) = fetchResults(model, id, maxResults)

        // Returns the screen to idle: the timer goes to its maximum of 480, and with
        // countDownTimer null the next startRetryTimer may create a fresh countdown.
        fun resetSearchState(model: SearchMainViewModel) {
            model.countDownTimer?.cancel()
            model.countDownTimer = null
            model.timerLiveData.value     = model.maxTimerValue
            model.loadingLiveData.value    = false
            model.searchingLiveData.value = false
            model.errorLiveData.value     = false
        }

        // A countdown starts only while loading is true and none exists; if one already exists the
        // method returns before touching any LiveData. In every other case, including loading
        // false, errorLiveData and searchingLiveData are set true.
        fun startRetryTimer(model: SearchMainViewModel) {
            if (model.loadingLiveData.value == true) {
                if (model.countDownTimer != null) return
                model.countDownTimer = ProgressCountDownTimer(
                    model,
                    model.timeoutMillis.toLong(),
                    model.tickMillis.toLong()
                ).also { it.start() }
            }
            model.errorLiveData.value     = true
            model.searchingLiveData.value = true
        }

        fun logNoResultFound(model: SearchMainViewModel, error: Int) {
            // The reported total sums all three counters, e.g. 2 + 1 + 0 = 3.
            val retryCount = model.retryCount + model.errorRetryCount + model.lastRetryCount
            Timber.d("EVENJT: Total Retry Attempts: retrycount=" + model.retryCount + ", errorRetryCount=" + model.errorRetryCount + ", lastRetryCount=" + model.lastRetryCount + ", Total=" + retryCount)
            // The event is logged only when no results were posted or the posted list is empty; a
            // missing region is sent as the text "null".
            val carList = model.resultsLiveData.value?.value ?: emptyList<CarDetailsModel>()
            if (carList.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("error_code", error.toString())
                bundle.putString("retry_count", retryCount.toString())
                val prefs = model.preferences as SharedPrefsStore
                val pickLoc = prefs.getPickUpLoc()
                val pickupLocName = pickLoc?.name
                bundle.putString("location", pickupLocName)
                val region = prefs.getRegionObj()?.countryCode ?: "null"
                bundle.putString("region", region)
                model.secondaryAnalytics.logEvent("noresult_found", bundle)
            }
        }

        fun logResultFound(model: SearchMainViewModel, error: Int, isComplete: String?) {
            val totalRetries = model.retryCount + model.errorRetryCount + model.lastRetryCount
            Timber.d("EVENJT: Total Retry Attempts: retrycount=" + model.retryCount + ", errorRetryCount=" + model.errorRetryCount + ", lastRetryCount=" + model.lastRetryCount + ", Total=" + totalRetries)
            // Durations are rounded to whole seconds and stay 0 when a timestamp was never set.
            // E.g. start 1000, first 3400 and full 9000 give first_result 2 (2.4 rounded),
            // full_result 8 and time_taken 6 (5.6 rounded).
            val firstResultDiffMillis = model.firstResultTime - model.searchStartTime
            val firstResultDiffSec = if (model.firstResultTime > 0L) (firstResultDiffMillis.toDouble() / 1000).roundToInt() else 0
            val fullResultDiffMillis = model.fullResultTime - model.searchStartTime
            val fullResultDiffSec = if (model.fullResultTime > 0L) (fullResultDiffMillis.toDouble() / 1000).roundToInt() else 0
            var timeBetweenSec = 0
            // time_taken is computed only when the full result came after the first one, so a
            // missing or earlier fullResultTime leaves it 0.
            if (model.fullResultTime > model.firstResultTime) {
                val betweenMillis = model.fullResultTime - model.firstResultTime
                timeBetweenSec = (betweenMillis.toDouble() / 1000).roundToInt()
            }
            Timber.d("SearchTime : sendResultFoundEvent -> firstResultDiffSec: %d, fullResultDiffSec: %d, timeBetweenFirstAndFullSec: %d", firstResultDiffSec, fullResultDiffSec, timeBetweenSec)
            val bundle = Bundle()
            bundle.putString("error_code", error.toString())
            bundle.putString("retry_count", totalRetries.toString())
            bundle.putString("iscomplete", isComplete)
            bundle.putString("first_result", firstResultDiffSec.toString())
            bundle.putString("full_result", fullResultDiffSec.toString())
            bundle.putString("time_taken", timeBetweenSec.toString())
            val locPrefs = model.preferences as SharedPrefsStore
            val pickLocName = locPrefs.getPickUpLoc()?.name
            bundle.putString("location", pickLocName)
            val countryCode = locPrefs.getRegionObj()?.countryCode ?: "null"
            bundle.putString("region", countryCode)
            bundle.putString("type", if (model.dropOffType == 0) "Same Drop-off" else "Different Drop-off")
            model.secondaryAnalytics.logEvent("result_found", bundle)
        }

        // Reads session id, currency and country at call time, defaulting to an empty sid, "USD"
        // and "us", and passes them with the caller's result limit to CarSearchListJob on
        // viewModelScope.
        fun fetchResults(model: SearchMainViewModel, id: String?, maxResults: Int) {
            val prefs  = model.preferences as SharedPrefsStore
            val sid       = prefs.getSessionId()?.sid ?: ""
            val currency  = prefs.getRegionObj()?.currencyCode ?: "USD"
            val country   = prefs.getRegionObj()?.countryCode  ?: "us"
            Timber.d("sid =>$id")
            model.viewModelScope.launch(
                block = CarSearchListJob(
                    model,
                    id,
                    sid,
                    true,
                    true,
                    true,
                    true,
                    maxResults,
                    currency,
                    country
                )
            )
        }

        // Round-trips the data through Gson into an org.json object in which every top-level key
        // must hold an array of integers. Each key becomes one tab carrying its localized label,
        // its integer list and the raw key.
        fun parseKeyTabs(model: SearchMainViewModel, data: Any?) {
            try {
                val gson    = Gson()
                val json    = gson.toJson(data)
                val jsonObj = JSONObject(json)
                // names() returns null for an object without keys, and assigning that to the
                // non-null type throws. An empty object therefore ends in the catch and posts no
                // tabs, as does any non-array value or non-integer element.
                val mapKeys: JSONArray = jsonObj.names()
                val nameList = mutableListOf<KeyTabModel>()

                for (i in 0 until mapKeys.length()) {
                    val key = mapKeys.getString(i)
                    Timber.d("sortmapkeys = $key")
                    val jsonArr = jsonObj.getJSONArray(key)
                    val typesArr = mutableListOf<Int>()
                    for (j in 0 until jsonArr.length()) {
                        typesArr.add(jsonArr.getInt(j))
                    }
                    val label    = LocalizedStrings.localizeLabel(model.application, key)
                    // Only the first character is upper-cased, e.g. a label "small cars" becomes
                    // "Small cars"; an empty label is kept as it is.
                    val capitalized = if (label.isNotEmpty()) label[0].uppercaseChar() + label.substring(1) else label
                    nameList.add(KeyTabModel(capitalized, typesArr, key))
                }
                model.keyTabsLiveData.value = OneShot(nameList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // "ap" and "rail" map to "airport"; "addr", any other value and null map to "city".
        fun mapLocationType(kayakType: String?): String = when (kayakType) {
            "ap"   -> "airport"
            "rail" -> "airport"
            "addr" -> "city"
            else   -> "city"
        }
    }

    /**
     * Region and currency fall back to "us" and "USD" when no region is stored; the event always
     * names the result screen and the native ad type.
     */
    fun logNativeAdImpression() {
        val _bundle = Bundle()
        val regionObj = (preferences as SharedPrefsStore).getRegionObj()
        val region = regionObj?.countryCode ?: "us"
        _bundle.putString("region", region)
        val currObj = (preferences as SharedPrefsStore).getRegionObj()
        val currency = currObj?.currencyCode ?: "USD"
        _bundle.putString("currency", currency)
        _bundle.putString("page", "result_screen")
        _bundle.putString("type", "native_ad")
        secondaryAnalytics.logEvent("ad_impression_native", _bundle)
    }

    /**
     * Builds the summary label and the initial search request from stored preferences, then
     * launches CarSearchInitialiseJob on viewModelScope.
     */
    fun runSearch() {
        val prefs = preferences as SharedPrefsStore
        // Get SID
        val sid = prefs.getSessionId()?.sid ?: ""
        // An empty sid starts a session fetch, whose answer runs the search again with the sid.
        if (sid.isEmpty()) {
            fetchSid()
            return
        }
        // Only retryCount restarts at zero for a new search; errorRetryCount and lastRetryCount
        // are left for the logging helpers.
        retryCount = 0

        // Get date model
        val dateModel = prefs.getDateModel()
        val pickupDate = dateModel?.startDate?.toString() ?: ""
        val dropoffDate = dateModel?.endDate?.toString() ?: ""


        // Format dates
        val originalInput = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
        val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

        // Hours stay 12 when a time is missing or has no am/pm suffix.
        var pickupHours = 12
        var dropoffHours = 12
        try {
            var pickupTime =dateModel?.startTime
            var dropoffTime = dateModel?.endTime

            // Times are stored as an hour followed by "am" or "pm"; the 24-hour value goes to the
            // request and a compact 12-hour form goes to the label. E.g. "9am" gives hour 9 and
            // label "09AM", "12am" gives 0, "3pm" gives 15 and "12pm" stays 12.
            val inputTimeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val outputTimeFormat = SimpleDateFormat("hh a", Locale.ENGLISH)

            if (pickupTime != null && pickupTime.contains("am", ignoreCase = true)) {
                pickupTime = pickupTime.replace("am", "")
                // A value with minutes, such as "9:30am", fails parseInt and jumps to the catch,
                // which sets the label to the raw pickup date and keeps the hours assigned so far.
                pickupHours = Integer.parseInt(pickupTime)
                if (pickupHours == 12) pickupHours = 0

                val fullTime = "$pickupTime:00 am"
                pickupTime = outputTimeFormat.format(inputTimeFormat.parse(fullTime))
                pickupTime = pickupTime.replace(" ", "")
            }  else if (pickupTime != null && pickupTime.contains("pm", ignoreCase = true)) {
                pickupTime = pickupTime.replace("pm", "")
                pickupHours = Integer.parseInt(pickupTime)
                if (pickupHours != 12) pickupHours += 12

                val fullTime = "$pickupTime:00 pm"
                pickupTime = outputTimeFormat.format(inputTimeFormat.parse(fullTime))
                pickupTime = pickupTime.replace(" ", "")
            }

            if (dropoffTime != null && dropoffTime.contains("am", ignoreCase = true)) {
                dropoffTime = dropoffTime.replace("am", "")
                dropoffHours = Integer.parseInt(dropoffTime)
                if (dropoffHours == 12) dropoffHours = 0

                val fullTime = "$dropoffTime:00 am"
                dropoffTime = outputTimeFormat.format(inputTimeFormat.parse(fullTime))
                dropoffTime = dropoffTime.replace(" ", "")
            } else if (dropoffTime != null && dropoffTime.contains("pm", ignoreCase = true)) {
                dropoffTime = dropoffTime.replace("pm", "")
                dropoffHours = Integer.parseInt(dropoffTime)
                if (dropoffHours != 12) dropoffHours += 12

                val fullTime = "$dropoffTime:00 pm"
                dropoffTime = outputTimeFormat.format(inputTimeFormat.parse(fullTime))
                dropoffTime = dropoffTime.replace(" ", "")
            }
            // Dates arrive as yyyy-MM-dd and are shown as the day-of-week abbreviation followed by
            // "dd MMM" in the device locale; a date that is absent stays as the empty text.
            var startDateDisplay = pickupDate
            var endDateDisplay = dropoffDate
            if (dateModel?.startDate != null) {
                val parsedDate = originalInput.parse(pickupDate)
                if (parsedDate != null) {
                    startDateDisplay = "${dayFormat.format(parsedDate)} ${dateFormat.format(parsedDate)}"
                }
            }
            if (dateModel?.endDate != null) {
                val parsedDate = originalInput.parse(dropoffDate)
                if (parsedDate != null) {
                    endDateDisplay = "${dayFormat.format(parsedDate)} ${dateFormat.format(parsedDate)}"
                }
            }
            val finalLabel = "$startDateDisplay, $pickupTime - $endDateDisplay, $dropoffTime"

            summaryLiveData.value = finalLabel
        } catch (e: Exception) {
            e.printStackTrace()
            summaryLiveData.value = pickupDate
        }

        // Get locations
        pickLocation = prefs.getPickUpLoc()
        dropLocation = prefs.getDropOffLoc()
        Timber.d("pickloc $pickLocation")
        Timber.d("droploc $dropLocation")
        val pickupCity = pickLocation?.ctid
        // With drop-off at the pickup place (type 0), the request gets a null drop-off city and
        // airport, so only pickup values describe the location.
        val dropoffCity = if (dropOffType != 0) dropLocation?.ctid else null
        val dropoffAirport =if (dropOffType != 0) dropLocation?.apicode  else null
        val region = prefs.getRegionObj()?.countryCode ?: "us"
        // Dates, 24-hour times, session id, region and both location codes go to
        // CarSearchInitialiseJob, with the hours as far as the try block set them.
        viewModelScope.launch(
            block = CarSearchInitialiseJob(
                this,
                dropoffDate ?: "",
                dropoffHours, // Hours
                pickupCity,
                pickupDate,
                pickupHours, // Hours
                sid,
                region,
                dropoffCity,
                pickLocation?.apicode,
                dropoffAirport
            )
        )
    }

    /**
     * Uses the same preference lookups and defaults as fetchResults, but launches
     * SearchCarListCoroutine with a fixed limit of 30 results.
     */
    fun searchById(searchId: String) {
        val prefs = preferences as SharedPrefsStore
        val sid = prefs.getSessionId()?.sid ?: ""
        val currency = prefs.getRegionObj()?.currencyCode ?: "USD"
        val country = prefs.getRegionObj()?.countryCode ?: "us"
        Timber.d("sid =>$searchId")
        viewModelScope.launch(
            block = SearchCarListCoroutine(
                this,
                searchId,
                sid,
                true, true, true, true,
                30, currency, country
            )
        )
    }

    /**
     * Uses setValue, so callers must be on the main thread; the same holds for every direct
     * LiveData write in this class.
     */
    fun setProgress(progress: Int) {
        progressLiveData.value = progress
    }

    /**
     * Requests native ads only when a region is stored with ads enabled and each location in use
     * is a city or an airport; every other case returns before any request.
     */
    fun loadAdsData() {
        val prefs     = preferences as SharedPrefsStore
        val regionObj = prefs.getRegionObj()
        val region = regionObj?.countryCode ?: ""
        if (regionObj == null || !regionObj.adsAvailability) return

        val dateModel = prefs.getDateModel()
        var _startTime = dateModel?.startTime
        var _endTime = dateModel?.endTime
        // Get dates
        var pickupDate =
            dateModel?.startDate ?: java.time.LocalDate.now().plusDays(1).toString()
        var dropoffDate =
            dateModel?.endDate ?: java.time.LocalDate.now().plusDays(2).toString()


        // Missing dates default to tomorrow and the day after. A stored pickup of today or earlier
        // moves both dates to that pair, and a date that fails to parse is left unchanged.
        try {
            val pickupDateObj = java.time.LocalDate.parse(pickupDate, dateFormatter)
            val currentDate = java.time.LocalDate.now()

            if (pickupDateObj.isBefore(currentDate) || pickupDateObj.isEqual(currentDate)) {
                // Set tomorrow as pickup date and day after tomorrow as dropoff date
                pickupDate = currentDate.plusDays(1).toString()
                dropoffDate = currentDate.plusDays(2).toString()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Ads use their own stored session (getSessionIdAds), separate from the car search
        // session, and default to an empty string.
        val sid = prefs.getSessionIdAds()?.sid ?: ""

        // Get locations
        val pickupLocation = prefs.getPickUpLoc()
        val dropLocation = prefs.getDropOffLoc()

        // A non-empty kayakType must be "city" or "ap"; without one, loctype must be one of those
        // instead, and a missing loctype also stops the request.
        if (!pickupLocation?.kayakType.isNullOrEmpty()) {
            if (pickupLocation?.kayakType != "city" && pickupLocation?.kayakType != "ap") {
                return
            }
        } else if (pickupLocation?.loctype.isNullOrEmpty() || (pickupLocation?.loctype != "city" && pickupLocation?.loctype != "ap")) {
            return
        }

        // The drop-off location is checked only when it differs from the pickup place.
        if (dropOffType != 0) {
            if (!dropLocation?.kayakType.isNullOrEmpty()) {
                if (dropLocation?.kayakType != "city" && dropLocation?.kayakType != "ap") {
                    return
                }
            } else if (dropLocation?.loctype.isNullOrEmpty() || (dropLocation?.loctype != "city" && dropLocation?.loctype != "ap")) {
                return
            }
        }

        val pickupLoc = AdLoc(
            mapLocationType(pickupLocation?.kayakType),
            pickupLocation?.kayakId
        )
        // When the drop-off is at the pickup place, the type comes from the pickup location, e.g.
        // pickup "ap" gives "airport" for both ends.
        val dropoffLoc = AdLoc(
            mapLocationType(if (dropOffType != 0) dropLocation?.kayakType else pickupLocation?.kayakType),
            dropLocation?.kayakId
        )


        var pickupHours = 12
        var dropoffHours = 12

        try {
            // Same hour conversion as in runSearch, but the suffix match here is case-sensitive,
            // and a parse failure leaves each hour still unset at 12.
            if (_startTime != null && _startTime.contains("am")) {
                pickupHours = Integer.parseInt(_startTime.replace("am", ""))
                if (pickupHours == 12) pickupHours = 0
            } else if (_startTime != null && _startTime.contains("pm")) {
                pickupHours = Integer.parseInt(_startTime.replace("pm", ""))
                if (pickupHours != 12) pickupHours += 12
            }

            if (_endTime != null && _endTime.contains("am")) {
                dropoffHours = Integer.parseInt(_endTime.replace("am", ""))
                if (dropoffHours == 12) dropoffHours = 0
            } else if (_endTime != null && _endTime.contains("pm")) {
                dropoffHours = Integer.parseInt(_endTime.replace("pm", ""))
                if (dropoffHours != 12) dropoffHours += 12
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The first input carries both locations and both hours; the second carries only pickup
        // values, and both go with the ads session and region to NativeAdsJob.
        val inputData = AdInputData(pickupDate, dropoffDate, pickupLoc, dropoffLoc,pickupHours,dropoffHours)
        val inputData2 = AdInputData2(pickupDate, dropoffDate, pickupLoc,pickupHours)

        viewModelScope.launch(block = NativeAdsJob(this, sid, inputData, inputData2, region))
    }
}
