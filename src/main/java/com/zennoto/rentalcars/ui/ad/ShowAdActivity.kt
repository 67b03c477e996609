/*
 * Started with a NotificationData extra, this screen lists native ads and sends ad clicks to a
 * Custom Tab. onCreate logs the notification's trigger time and the current time, starts
 * showAdFlow and connects the view model's result, ads and error LiveData to handlers. A click
 * logs analytics, starts a user session in the background and opens the region domain plus the
 * ad's deep link. Once a tab has been opened, coming back to this screen sends the user to
 * MainActivity4.
 */
package com.zennoto.rentalcars.ui.ad

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.dataprovider.NotificationData
import com.zennoto.rentalcars.dataprovider.NotificationType
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import app.ads.ActivityBase
import app.ads.AdSearchHandler
import app.ads.NativeAdAdapter
import app.ads.ObserverAdapter
import app.ads.ResultActionHandler
import app.ads.showAdFlow
import app.ads.StartSessionTask
import app.databinding2.ShowAdBindingBase
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class ShowAdActivity : ActivityBase(0) {

    private var binding: ShowAdBindingBase? = null

    var notificationData: NotificationData? = null

    @Inject
    lateinit var preferences: PreferenceStore

    val viewModel: ShowAdViewModel by viewModels()

    /**
     * Lazy, so the lateinit preferences field is read on first use rather than when the activity
     * is constructed.
     */
    val adapter: NativeAdAdapter by lazy {
        NativeAdAdapter(viewModel, preferences, ResultActionHandler(0, this))
    }
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
    /**
     * Local date-time with no offset; the UTC value is formatted with it.
     */
    private val isoFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    companion object {

        // Runs the whole click in order: analytics, session start, URL build, then the tab. A null
        // item leaves its text, site and deep link null in the bundle and in the session body.
        fun handleAdClick(activity: ShowAdActivity, item: AdsData?) {
            val viewModel = activity.viewModel
            // Falls back to "us" when no region is saved; the same code is sent to analytics and
            // to the session body.
            val region = (viewModel.preferences as SharedPrefsStore).getRegionObj()?.countryCode ?: "us"

            val pickUpLocObj = (viewModel.preferences as SharedPrefsStore).getPickUpLoc()?.name ?: ""
            val bundle = Bundle().apply {
                putString("text", item?.bookingButtonText)
                putString("region", region)
                val currency = (viewModel.preferences as SharedPrefsStore).getRegionObj()?.currencyCode ?: "USD"
                putString("currency", currency)
                putString("type", "ln_list_ad")
                putString("provider", item?.site)
                putString("location", pickUpLocObj)
                // Index 0 rewrites "location" with the raw pickup name, which may be null, unlike
                // the "" default above. Any other index keeps the default and adds
                // "dropoff_location".
                if (viewModel.selectedIndex.get() == 0) {
                    val pickUpLoc = (viewModel.preferences as SharedPrefsStore).getPickUpLoc()
                    putString(
                        "location",
                        pickUpLoc?.name
                    )
                } else {
                    val dropOffLoc = (viewModel.preferences as SharedPrefsStore).getDropOffLoc()
                    putString("dropoff_location", dropOffLoc?.name)
                }
            }
            viewModel.analytics.logEvent("ad_click_native", bundle)

            val startSessionBody = StartSessionBody(
                (viewModel.preferences as SharedPrefsStore).getUserId(),
                "ads",
                item?.site,
                "local",
                "car",
                region
            )
            // Launched on the view model's scope, so the tab opens without waiting for the session
            // request.
            viewModel.scope.launch { StartSessionTask(startSessionBody, viewModel).run() }

            val baseurl = ((activity.preferences as SharedPrefsStore).getRegionObj()?.fullDomainName ?: "http://www.kayak.com/").replace("http://", "https://")
            Timber.d("baseurl = $baseurl")
            // The deep link is appended as it is, with no separator added, so the base must end
            // with a slash or the link must start with one.
            val mainurl = baseurl.plus(item?.deepLink)
            Timber.d("mainurl = $mainurl")

            activity.openInChromeTab(mainurl)
        }
    }

    val seenAds = HashSet<Int>()
    /**
     * Set when a tab is launched; onResume reads it to leave this screen once the user returns
     * from the browser.
     */
    private var browserOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Insets controller for the window; light status bar appearance off
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue3)
        binding = DataBindingUtil.setContentView<ShowAdBindingBase>(this, R.layout.activity_show_ad)
        binding?.lifecycleOwner = this
        binding?.setViewModel(viewModel)
        (preferences as SharedPrefsStore).saveNotifLabel("local")
        // Requires a NotificationData under "data", since the non-null cast fails otherwise. The
        // label saved just above replaces the "normal" value saved at app start.
        this.notificationData = intent.getSerializableExtra("data") as NotificationData

        val timeZoneId = ZoneId.systemDefault()
        // This is triggerTime's wall-clock time in the offset it carries, not converted to the
        // device zone.
        val localTime = this.notificationData?.triggerTime?.toLocalTime()?.format(timeFormatter)
        val utcTime = this.notificationData?.triggerTime?.atZoneSameInstant(ZoneOffset.UTC)?.format(isoFormatter)
        val triggerDate = this.notificationData?.triggerTime?.format(dateFormatter)

        val currentDateTime = OffsetDateTime.now(timeZoneId)
        val currentTime = currentDateTime.toLocalTime().format(timeFormatter)
        val currentDateTimeUTC = OffsetDateTime.now(ZoneOffset.UTC)
        val isoCurrentTime = currentDateTimeUTC.format(isoFormatter)
        val currentDate = OffsetDateTime.now(timeZoneId).format(dateFormatter)
        // Only AUTORENTALS_AD reports "Auto Rentals"; every other type, NORMAL included, reports
        // "KAYAK".
        val provider =
            if (notificationData?.type == NotificationType.AUTORENTALS_AD) "Auto Rentals" else "KAYAK"

        val bundle = Bundle().apply {
            putString("type", "ad")
            putString("date", currentDate.toString())
            putString("time", currentTime.toString())
            // If triggerTime is null, these values are null and toString stores the text "null"
            // instead of failing.
            putString("trigger_date", triggerDate.toString())
            putString("trigger_time", localTime.toString())

            putString("timezone", timeZoneId.id)
            putString("provider", provider)
        }

        viewModel.analytics.logEvent("local_notification", bundle)
        // Runs on lifecycleScope, so showAdFlow is cancelled when the activity is destroyed.
        lifecycleScope.launch { showAdFlow() }

        with(binding?.adList) {
            this?.layoutManager = LinearLayoutManager(this@ShowAdActivity, LinearLayoutManager.VERTICAL, false)
            this?.addItemDecoration(
                DividerItemDecoration(
                    this@ShowAdActivity,
                    LinearLayoutManager.VERTICAL
                )
            )
            // This is the first use of the lazy adapter, so the adapter and its preferences read
            // are created here.
            this?.adapter = this@ShowAdActivity.adapter
        }

        // Observing with this activity as owner delivers updates only while it is started and
        // stops them when it is destroyed.
        viewModel.result.observe(this, ObserverAdapter(0, AdSearchHandler(0, this)))
        viewModel.ads.observe(this, ObserverAdapter(0, AdSearchHandler(1, this)))
        viewModel.error.observe(this, ObserverAdapter(0, AdSearchHandler(2, this)))
    }

    /**
     * Instance form for callers that hold the activity; it delegates to the companion version.
     */
    fun handleAdClick(item: AdsData?) = handleAdClick(this, item)

    /**
     * Tries Chrome first. If launching with that package throws, for example because Chrome is not
     * installed, it clears the package and lets any handler open the link. A second failure is
     * only printed.
     */
    fun openInChromeTab(link: String?) {
        // Set before launching, so it stays true even when both launch attempts fail.
        browserOpened = true
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        val customTabsIntent = builder.build()
        try {
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(this, Uri.parse(link))
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                customTabsIntent.intent.setPackage(null)
                customTabsIntent.launchUrl(this, Uri.parse(link))
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Uses the same region and currency fallbacks as a click.
     */
    fun logAdImpression() {
        val bundle = Bundle().apply {
            val region = (preferences as SharedPrefsStore).getRegionObj()?.countryCode ?: "us"
            putString("region", region)
            val currency = (preferences as SharedPrefsStore).getRegionObj()?.currencyCode ?: "USD"
            putString("currency", currency)
            putString("page", "local_ads_screen")
            putString("type", "native_ad")
        }
        viewModel.analytics.logEvent("ad_impression_native", bundle)
    }

    /**
     * After the default back handling, Back always opens MainActivity4 and finishes this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(
            Intent(
                this,
                MainActivity4::class.java
            )
        )
        finish()
    }

    override fun onResume() {
        // Returning from the tab takes the back path, so the user lands in MainActivity4 instead
        // of the ad list. This runs before super.onResume.
        if (browserOpened) onBackPressed()

        super.onResume()
    }
}
