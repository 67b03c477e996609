/*
 * Holds the ad screen's state as observable fields and LiveData, and starts ad work on the
 * viewModelScope. requestAds reads the region, session, dates and locations from SharedPrefsStore
 * and returns early when ads are off or a location type does not fit. Otherwise it moves a past
 * start date forward, turns the stored times into 24-hour values and hands two input objects to
 * NativeAdsLoader. With no session id it starts AdSessionLoader through loadDefaultAds instead.
 * trackImpression puts the region's domain in front of an ad's impression path and launches
 * ImpressionReporter. Both requestAds and trackImpression cast preferences to SharedPrefsStore, so
 * the store passed in must be one.
 */
package com.zennoto.rentalcars.ui.ad

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import app.ads.AdSessionLoader
import app.ads.ImpressionReporter
import app.ads.NativeAdsLoader
import logging.Logger
import com.zennoto.rentalcars.dataprovider.AdInputData
import com.zennoto.rentalcars.dataprovider.AdInputData2
import com.zennoto.rentalcars.dataprovider.AdLoc
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.network.Repository
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ShowAdViewModel(
    val application: Application, val repository: Repository,
    val preferences: PreferenceStore
) : ViewModel() {
    /**
     * requestAds reads this as the drop-off type: 0 means drop-off at the pick-up place, and any
     * other value also requires a valid drop-off location.
     */
    val selectedIndex = ObservableField(0)
    @JvmField val title = ObservableField("")
    @JvmField val subtitle = ObservableField("")
    @JvmField val isEnabled = ObservableField(true)
    @JvmField val isBusy = ObservableField(false)
    val adsMutable = MutableLiveData<List<AdsData>>()
    val ads: LiveData<List<AdsData>> = adsMutable

    /**
     * Parses the stored start date in requestAds, so the stored text must be ISO yyyy-MM-dd.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    @JvmField val resultMutable = MutableLiveData<Int>()
    val result: LiveData<Int> = resultMutable
    var adRetryCount = 0
    var adAttemptCount = 0
    val errorMutable = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = errorMutable

    val analytics = FirebaseAnalytics.getInstance(application)

    /**
     * Anything launched in scope runs on the IO dispatcher under this job, and onCleared cancels
     * it; the launches shown here use viewModelScope instead.
     */
    private val viewModelJob: CompletableJob = Job()
    val scope = CoroutineScope(viewModelJob + Dispatchers.IO)

    override fun onCleared() {
        viewModelJob.cancel()
        super.onCleared()
    }

    /**
     * requestAds falls back to this when the stored session id is missing or empty.
     */
    fun loadDefaultAds() {
        viewModelScope.launch { AdSessionLoader(this@ShowAdViewModel).run() }
    }

    /**
     * Nothing is sent when no region object is stored. A null fullDomainName becomes empty, so the
     * URL is then just the ad's impression path.
     */
    fun trackImpression(result: AdsData?) {
        val url = result?.impressionUrl
        Logger.tag("INLINE_ADS").debug("IMPRESSION_URL = $url")
        val regionObj = (preferences as SharedPrefsStore).getRegionObj()
        if (regionObj != null) {
            try {
                var fullDomainName = regionObj.fullDomainName
                if (fullDomainName == null) fullDomainName = ""
                // For example, domain "d" and path "/p" give "d/p"; the path is appended as is,
                // with no separator added.
                val urlFull = fullDomainName + url
                Logger.tag("INLINE_ADS").debug("IMPRESSION_URL = $urlFull")
                viewModelScope.launch { ImpressionReporter(this@ShowAdViewModel, urlFull, ).run() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Every check below returns silently, so no ad loader starts unless the region allows ads,
         * a pick-up location is stored and the location types fit.
         */
        fun requestAds(vm: ShowAdViewModel) {
            val prefStore = vm.preferences as SharedPrefsStore
            val regionObj = prefStore.getRegionObj()
            val country = regionObj?.countryCode ?: ""
            if (regionObj == null || !regionObj.adsAvailability) return
            val sessionDataObj = prefStore.getSessionIdAds()
            val sessionId = sessionDataObj?.sid ?: ""
            // An empty or missing sid starts a new ad session instead of requesting ads.
            if (sessionId.isEmpty()) { vm.loadDefaultAds(); return }
            val dateModel = prefStore.getDateModel()
            val startTime = dateModel?.startTime
            val endTime = dateModel?.endTime
            // With no stored date model, the start is tomorrow and the end is the day after.
            var startDate = dateModel?.startDate ?: LocalDate.now().plusDays(1).toString()
            var endDate = dateModel?.endDate ?: LocalDate.now().plusDays(2).toString()
            try {
                val s = LocalDate.parse(startDate, vm.dateFormatter)
                val now = LocalDate.now()
                // A start of today or earlier resets both dates, dropping any later stored end.
                // For example, a start equal to today becomes today+1 and the end today+2. A parse
                // failure keeps the stored strings.
                if (s.isBefore(now) || s.isEqual(now)) { startDate = now.plusDays(1).toString(); endDate = now.plusDays(2).toString() }
            } catch (e: Exception) { e.printStackTrace() }
            val pickLoc = prefStore.getPickUpLoc()
            val dropLoc = prefStore.getDropOffLoc()
            if (pickLoc == null) return
            // the kayak type decides when present, otherwise the location type
            val typeOk = if (!pickLoc.kayakType.isNullOrEmpty()) {
                pickLoc.kayakType == "city" || pickLoc.kayakType == "ap"
            } else {
                !pickLoc.loctype.isNullOrEmpty() && (pickLoc.loctype == "city" || pickLoc.loctype == "ap")
            }
            if (!typeOk) return
            // A null index counts as 0, the same-place drop-off.
            val dropOffType = vm.selectedIndex.get() ?: 0
            if (dropOffType != 0) {
                val drop = if (!dropLoc?.kayakType.isNullOrEmpty()) {
                    dropLoc?.kayakType == "city" || dropLoc?.kayakType == "ap"
                } else {
                    !dropLoc?.loctype.isNullOrEmpty() && (dropLoc?.loctype == "city" || dropLoc?.loctype == "ap")
                }
                if (!drop) return
            }
            // The pick-up type is mapped to "airport" or "city"; the id passes through unchanged.
            val pickUpAdLoc = AdLoc(mapKayakType(pickLoc.kayakType), pickLoc.kayakId)
            // The drop-off AdLoc takes its id from the drop-off location, and its type from it too
            // for a different drop-off. The id is null when no drop-off location is stored.
            val dropOffAdLoc = AdLoc(mapKayakType(if (dropOffType != 0) dropLoc?.kayakType else pickLoc.kayakType), dropLoc?.kayakId)
            // Noon is the fallback hour for each time that has no "am" or "pm" suffix.
            var pickUpHour = 12
            var dropOffHour = 12
            // the drop-off hour stays 12 when the pick-up hour can't be parsed
            try {
                // Worked examples: "9pm" gives 21, "12am" gives 0, "12pm" gives 12 and "7am" gives
                // 7. A non-numeric prefix throws and is caught.
                pickUpHour = if (startTime != null && startTime.endsWith("am")) { val h = startTime.replace("am","").toInt(); if (h==12) 0 else h } else if (startTime != null && startTime.endsWith("pm")) { val h = startTime.replace("pm","").toInt(); if (h==12) 12 else h+12 } else 12
                dropOffHour = if (endTime != null && endTime.endsWith("am")) { val h = endTime.replace("am","").toInt(); if (h==12) 0 else h } else if (endTime != null && endTime.endsWith("pm")) { val h = endTime.replace("pm","").toInt(); if (h==12) 12 else h+12 } else 12
            } catch (e: Exception) { e.printStackTrace() }
            val inputData = AdInputData(startDate, endDate, pickUpAdLoc, dropOffAdLoc, pickUpHour, dropOffHour)
            // The second input omits the drop-off location and hour.
            val inputData2 = AdInputData2(startDate, endDate, pickUpAdLoc, pickUpHour)
            vm.viewModelScope.launch { NativeAdsLoader(vm, sessionId, inputData, inputData2, country).run() }
        }

        /**
         * "ap" and "rail" map to "airport". "addr", null and any other value map to "city".
         */
        fun mapKayakType(kayakType: String?): String {
            return when (kayakType) {
                "ap" -> "airport"
                "addr" -> "city"
                "rail" -> "airport"
                else -> "city"
            }
        }
    }
}
