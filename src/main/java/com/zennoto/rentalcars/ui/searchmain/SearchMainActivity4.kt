package com.zennoto.rentalcars.ui.searchmain

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.ads.ObserverAdapter
import app.ads.ResultActionHandler
import app.analytics.logAppClose
import app.analytics.openInChrome
import app.carsearch.AdsAdapter
import app.carsearch.CarListAdapter
import app.carsearch.CarListener
import app.carsearch.KeyTabAdapter
import app.carsearch.SearchMainObserver
import app.carsearch.startSessionCoroutine
import app.databinding2.SearchMainBinding
import app.callback.CallbackRouter
import app.preferences.PreferenceStore
import app.ui.destination.CalendarDayDelegate
import app.ui.clicks.GeneratedActivityBase
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.dataprovider.KeyTabModel
import com.zennoto.rentalcars.dataprovider.ProviderModel
import com.zennoto.rentalcars.ui.cardetail.CarDetailActivity4
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.zennoto.rentalcars.util.NetworkChangeReceiver
import kotlinx.coroutines.launch

/**
 * The car results of the search saved by the booking tab (intent extra "tabpos": 0 same drop-off,
 * any other value a different one). The view model runs the search; SearchMainObserver feeds its
 * live data to the lists below.
 */
class SearchMainActivity4 : GeneratedActivityBase(13), CarListener {

    lateinit var preferences: PreferenceStore
    val appPreferences get() = preferences
    lateinit var binding: SearchMainBinding
    val viewModel: SearchMainViewModel by viewModels()

    /**
     * Set when the screen is left for another (filter, share sheet, a car, an ad).
     */
    var navigatedAway = false
    /**
     * Cleared by the first lost connection, so only a connection that comes back refreshes.
     */
    var isFirstLoad = true

    lateinit var carAdapter: CarListAdapter
    lateinit var tabAdapter: KeyTabAdapter
    /**
     * The ads shown in the loader; a click goes to onAdClicked (ResultActionHandler id 2).
     */
    val filterAdapter: Lazy<AdsAdapter> = lazy { AdsAdapter(preferences, viewModel, ResultActionHandler(2, this)) }
    val itemList = ArrayList<Any>()
    val seenItems = ArrayList<Int>()
    private val networkChangeReceiver = NetworkChangeReceiver()

    /**
     * The filter screen's answer goes to CallbackRouter kind 7: result 100 carries the filter in
     * "filterData", which replaces the view model's and, once results exist, filters them.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackRouter(this, 7) as ActivityResultCallback<ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_main)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.dropOffType = intent.getIntExtra("tabpos", DEFAULT_TAB_POS)

        carAdapter = CarListAdapter(this, preferences, this)
        binding.nothingroundFound.adapter = carAdapter
        tabAdapter = KeyTabAdapter(this)
        binding.savedRecycler.adapter = tabAdapter
        binding.rvLoaderAds.adapter = filterAdapter.value

        viewModel.progressLiveData.observe(this, ObserverAdapter(0, SearchMainObserver(this, 0)::invoke))
        viewModel.resultsLiveData.observe(this, ObserverAdapter(1, SearchMainObserver(this, 1)::invoke))
        viewModel.loadingLiveData.observe(this, ObserverAdapter(2, SearchMainObserver(this, 2)::invoke))
        viewModel.loadingLiveData.observe(this, ObserverAdapter(3, SearchMainObserver(this, 3)::invoke))
        viewModel.keyTabsLiveData.observe(this, ObserverAdapter(4, SearchMainObserver(this, 4)::invoke))
        viewModel.noResultLiveData.observe(this, ObserverAdapter(5, SearchMainObserver(this, 5)::invoke))
        viewModel.bannerLiveData.observe(this, ObserverAdapter(6, SearchMainObserver(this, 6)::invoke))
        viewModel.initialView.observe(this, ObserverAdapter(7, SearchMainObserver(this, 7)::invoke))

        // A connection that comes back after a lost one reruns an unfinished search.
        networkChangeReceiver.listener = CalendarDayDelegate(this, 2)

        viewModel.runSearch()
        viewModel.loadAdsData()
    }

    override fun onStart() {
        super.onStart()
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * A stop reports the app closed unless the screen was left for another one (navigatedAway).
     */
    override fun onStop() {
        super.onStop()
        unregisterReceiver(networkChangeReceiver)
        logAppClose("result_screen", navigatedAway)
        navigatedAway = false
    }

    /**
     * A sort tab shows the results in its order; the current filter then picks which of them stay.
     * A poll sets its tabs before its cars, so the filter runs once the cars are in.
     */
    override fun onKeyTabSelected(tabModel: KeyTabModel) {
        viewModel.filteredLocationsArr = ArrayList(tabModel.posArray ?: emptyList())
        viewModel.handler.post { viewModel.refreshAds() }
    }

    override fun onCarClicked(car: CarModel) {
        navigatedAway = true
        val intent = Intent(this, CarDetailActivity4::class.java)
        intent.putExtra("data", car)
        intent.putExtra("search_id", viewModel.lastSearchKey)
        intent.putExtra("completed", viewModel.hasResults)
        intent.putExtra("tabPos", viewModel.dropOffType)
        startActivity(intent)
    }

    /**
     * The row's details button opens the same detail screen.
     */
    override fun onCarFavorite(car: CarModel) {
        onCarClicked(car)
    }

    /**
     * The row's filter button opens the filter, as the filter bar does.
     */
    override fun onRetry() {
        viewModel.setProgress(3)
    }

    override fun onAdImpression(ads: AdsData) {
        viewModel.sendImpression(ads)
    }

    /**
     * An ad opens its deal on the region's site and starts an "ads" session.
     */
    override fun onAdClicked(ads: AdsData) {
        navigatedAway = true
        val region = preferences.getRegionObj()
        viewModel.analytics.logEvent(
            "ad_click_native",
            bundleOf("provider" to ads.site, "page" to "result_screen", "region" to (region?.countryCode ?: "us"))
        )
        val body = StartSessionBody(preferences.getUserId(), "ads", ads.site, preferences.getNotifLabel(), "car", region?.countryCode ?: "us")
        viewModel.scope.launch { viewModel.startSessionCoroutine(body) }
        openInChrome(this, (region?.fullDomainName ?: "") + ads.deepLink)
    }

    /**
     * The results screen lists no providers.
     */
    override fun onProviderSelected(provider: ProviderModel, name: String) {
    }

    companion object {
        const val DEFAULT_TAB_POS = 0
    }
}
