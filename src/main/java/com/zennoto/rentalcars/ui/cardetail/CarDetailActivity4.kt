/*
 * Shows the details of one rental car that arrives in the launching intent, and sends the user on
 * to a provider's booking page when a deal is picked. onCreate fills the data-bound layout: the
 * car, pick-up and drop-off labels, formatted dates and feature chips. It also starts the map and
 * registers with EventBus and the connectivity service. The deal list comes from view-model
 * LiveData. Each new list is stored in displayItems, and bindDisplayItems draws one group of it
 * while remembering tab and navigation indices for later switches. isExiting is set on leaving
 * actions and consumed in onStop, and the EventBus and network registrations made in onCreate are
 * released in onDestroy.
 */
package com.zennoto.rentalcars.ui.cardetail

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.dataprovider.CompletedData
import com.zennoto.rentalcars.dataprovider.KeyTabModel
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.dataprovider.NotifCall
import com.zennoto.rentalcars.dataprovider.OfferItem
import com.zennoto.rentalcars.dataprovider.ProviderDisplayModel
import com.zennoto.rentalcars.dataprovider.ProviderModel
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

import app.ui.clicks.GeneratedActivityBase as BaseActivity
import app.carsearch.CarListener
import app.databinding2.FragmentCarDetailBinding
import app.welnono.CarDetailColorUpdater
import app.welnono.ChipAndDestAdapter
import app.welnono.DealListAdapter
import app.welnono.ProviderDealAdapter
import logging.Logger
import network.NetworkCallbackImpl
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import adapters.BindingAdapters
import app.analytics.LocalizedStrings
import app.analytics.logAppClose
import app.analytics.openInChrome

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * The CarListener callbacks are empty here except onProviderSelected. The OnMapReadyCallback side
 * is started by the getMapAsync call near the end of onCreate.
 */
class CarDetailActivity4 : BaseActivity(1), CarListener, OnMapReadyCallback {



    /**
     * Assigned only at the end of onCreate, which is why onDestroy checks isInitialized before
     * unregistering.
     */
    lateinit var connectivityManager:ConnectivityManager
    lateinit var networkCallback: NetworkCallbackImpl
    /**
     * Read directly at several points alongside viewModel.preferences. onProviderSelected casts it
     * to SharedPrefsStore, so it has to be that type when a provider is picked.
     */
    lateinit var preferences: PreferenceStore

    lateinit var binding: FragmentCarDetailBinding

    var startedTime = 0L

    var carModel: CarModel? = null
    /**
     * Taken from the "search_id" extra, with an empty string when the extra is absent, and copied
     * into the view model.
     */
    var searchId= ""
    lateinit var carDealIndexedAdapter: DealListAdapter
    lateinit var dealsAdapter: ProviderDealAdapter
    /**
     * From the "tabPos" extra, 0 by default. It seeds progressLiveData, and the value 1 makes the
     * second location label use the saved drop-off location instead of the pick-up one.
     */
    var tabPosition = 0
    /**
     * Passed to logAppClose in onStop and then cleared. Back, provider selection, map readiness
     * and the end of onCreate set it true.
     */
    var isExiting=false
    lateinit var detailsOfferPageAdapter: ChipAndDestAdapter
    val viewModel by viewModels<CarDetailViewModel>()
    /**
     * Defaults to true when the "completed" extra is missing, and is stored inverted in
     * carLiveData.
     */
    private var completed= true


    /**
     * The flag is set after super, but the stop that follows the finish comes later, so onStop
     * still reads it as true.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        isExiting=true
    }
    @SuppressLint("SetTextI18n", "SimpleDateFormat", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status bar icons are kept light because the bar is painted dark_blue on the next line.
        WindowCompat.getInsetsController(window, window.decorView).also { controller ->
            controller?.isAppearanceLightStatusBars = false
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue)


        // The safe cast yields null when the extra is missing or of another type, and every later
        // read of carModel is null-safe.
        carModel = intent.getSerializableExtra("data") as? CarModel

        searchId = intent.getStringExtra("search_id").orEmpty()
        completed= intent.getBooleanExtra("completed", true)

        tabPosition = intent.getIntExtra("tabPos", 0)

        // The binding must exist before any binding.* access below. Setting the view model and
        // lifecycle owner lets the layout's LiveData expressions update on their own.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_detail)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        viewModel.carModel = carModel
        viewModel.searchId = searchId

        // Only logged: an absolute thumbnail URL is kept as it is, and a relative one is prefixed
        // with the region's domain.
        val thumb = carModel?.car?.thumb
        val thumbRegion = viewModel.preferences.getRegionObj()
        if (thumbRegion != null) {
            val domainName = thumbRegion.fullDomainName ?: ""
            Logger.log("carthumbnail = " + (if (thumb != null && thumb.startsWith("http")) thumb else domainName + thumb))
        }

        val providerCode = carModel?.agency?.providerCode ?: ""
        val logoRegion = viewModel.preferences.getRegionObj()
        val logoData = viewModel.preferences.getAgencyLogo()
        var agencyLogoUrl = ""
        // getJSONObject throws when the provider code is not a key in the logo data. The catch
        // then leaves agencyLogoUrl as "", so the card stays visible.
        try {
            val horizontalUrl = logoData?.getJSONObject(providerCode)?.getString("horizontalUrl") ?: ""
            if (logoRegion != null) {
                agencyLogoUrl = (logoRegion.fullDomainName ?: "") + horizontalUrl
                Logger.log("agencylogo ${agencyLogoUrl}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The check runs on the domain-prefixed URL, so it only matches when fullDomainName
        // contributes nothing before the horizontal URL.
        if (agencyLogoUrl.startsWith("opaque-provider")) {
            binding.cardView.visibility = View.GONE
        } else {
            binding.cardView.visibility = View.VISIBLE
        }

        // cancelLiveData starts at 0 and is later overwritten by bindDisplayItems from the
        // selected state of the tabs.
        viewModel.progressLiveData.value=tabPosition
        viewModel.cancelLiveData.value=0

        val dateModel = viewModel.preferences.getDateModel()

        var startTime = dateModel?.startTime
        var endTime = dateModel?.endTime
        val startDate = dateModel?.startDate
        val endDate = dateModel?.endDate
        // Dates are parsed from "yyyy-MM-dd" and shown as "dd MMM". Times are parsed from "hh:mm
        // a" and shown as "hh a".
        val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dayMonthFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
        val inputTimeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val outputTimeFormat = SimpleDateFormat("hh a", Locale.getDefault())

        val addLiveData = viewModel.addLiveData
        val dateLiveData = viewModel.dateLiveData
        val textLiveData = viewModel.textLiveData


        try {
            var amPm: String

            // Times come as e.g. "10am"; they are shown as "10AM" in the device locale
            if (startTime != null) {
                if (startTime.contains("am")) {

                    // inputTimeFormat is English, so the "am"/"pm" markers parse on any device. If
                    // parsing fails, the catch below falls back to the raw dates.
                    amPm = ""+startTime.replace("am", "") + ":00 " + "am"

                    amPm = outputTimeFormat.format(inputTimeFormat.parse(amPm))

                    // Because "hh" pads to two digits, "9am" becomes "09:00 am", then "09 AM",
                    // then "09AM".
                    startTime = amPm.replace(" ", "");

                } else if (startTime.contains("pm")) {
                    amPm = ""+startTime.replace("pm", "") + ":00 " + "pm"

                    amPm = outputTimeFormat.format(inputTimeFormat.parse(amPm))
                    startTime = amPm.replace(" ", "");
                }
            }




            // End times follow the same rules as start times. A time with neither marker is left
            // untouched.
            if (endTime != null) {
                if (endTime.contains("am")) {
                    amPm = ""+endTime.replace("am", "") + ":00 " + "am"

                    amPm = outputTimeFormat.format(inputTimeFormat.parse(amPm))
                    endTime = amPm.replace(" ", "");

                } else if (endTime.contains("pm")) {
                    amPm = ""+endTime.replace("pm", "") + ":00 " + "pm"

                    amPm = outputTimeFormat.format(inputTimeFormat.parse(amPm))
                    endTime = amPm.replace(" ", "");

                }

            }


            // A null date gives an empty label. A date that doesn't match "yyyy-MM-dd" makes parse
            // throw, which jumps to the catch.
            var startDateText = startDate ?: ""
            if (startDate != null) {
                val datevalue = isoDateFormat.parse(startDate)
                if (datevalue != null) {
                    startDateText = dayMonthFormat.format(datevalue)
                }
            }
            var endDateText = endDate ?: ""
            if (endDate != null) {
                val datevalue = isoDateFormat.parse(endDate)
                if (datevalue != null) {
                    endDateText = dayMonthFormat.format(datevalue)
                }
            }

            // In an English locale, "2024-03-05" with "10am" and "2024-03-08" with "9pm" give "05
            // Mar, 10AM - 08 Mar, 09PM".
            val dateRange = startDateText + ", " + startTime+" - " + endDateText +
                    ", " + endTime



            dateLiveData.value = dateRange
            textLiveData.value = startDateText + ", " + startTime
            addLiveData.value = endDateText + ", " + endTime
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback shows the raw stored dates with no times, and null dates give null
            // values.
            dateLiveData.value = startDate
            textLiveData.value = startDate
            addLiveData.value = endDate
        }




        // Icon-and-label chips for the horizontal list. They are published once on listLiveData
        // and delivered to detailsOfferPageAdapter by the observer set further down.
        val carFeatures = ArrayList<OfferItem>()
        val context = viewModel.context
        /* ============ CAR INFORMATION ============ */

        /* Passengers */
        carModel?.car?.passengers?.let {

            // Upper-casing the first character has no effect when the value starts with a digit;
            // for example "5" becomes "5 passengers" with the label text unchanged.
            var passengersText = it+" " + context.getString(R.string.passengers)
            if (passengersText.isNotEmpty()) {
                val first = passengersText.get(0).toString().uppercase()
                passengersText = first+passengersText.substring(1)
            }
            carFeatures.add(
                OfferItem(R.drawable.ic_users,passengersText)
            )
        }

        /* Bags */
        carModel?.car?.bags?.let {
            var baggage = it+" " + context.getString(R.string.bags)
            if (baggage.isNotEmpty()) {
                val first = baggage.get(0).toString().uppercase()
                baggage = first+baggage.substring(1)
            }
            carFeatures.add(
                OfferItem(R.drawable.ic_baggage,baggage)
            )
        }

        val carFeaturelist = ArrayList<String>()

        carModel?.car?.features?.forEach {
            Logger.log("features = ${it}")
            // Each feature is lower-cased and checked against the localized air-conditioning
            // labels first. A feature matching both this test and the doors test gets only the AC
            // chip.
            if(it.lowercase(Locale.ROOT).contains(LocalizedStrings.localizeLabel(context, "air conditioning"))
                || it.lowercase(Locale.ROOT).contains(LocalizedStrings.localizeLabel(context, "aircon"))
                || it.lowercase(Locale.ROOT).contains(LocalizedStrings.localizeLabel(context, "a/c"))
                || it.lowercase(Locale.ROOT).contains(LocalizedStrings.localizeLabel(context, "ac"))) {
                var caracon = context.getString(R.string.ac)
                if (caracon.isNotEmpty()) {
                    val first = caracon.get(0).toString().uppercase()
                    caracon = first+caracon.substring(1)
                }
                carFeatures.add(
                    OfferItem(R.drawable.ic_ac,caracon)
                )
            } else if (it.lowercase(Locale.ROOT).contains("doors") || it.lowercase(Locale.ROOT).contains(
                    LocalizedStrings.localizeLabel(context, "doors"))) {

                var doorstemp = LocalizedStrings.localizeLabel(context, "doors");
                if (doorstemp.isNotEmpty()) {
                    val first = doorstemp.get(0).toString().uppercase()
                    doorstemp = first+doorstemp.substring(1)
                }
                // Only the English "doors" is replaced in the lower-cased text, so a feature such
                // as "4 Doors" becomes "4 " followed by the capitalized localized label.
                val doors = it.lowercase(Locale.ROOT).replace("doors", doorstemp);
                carFeatures.add(
                    OfferItem(R.drawable.ic_doors,doors)
                )
            }
        }


        carFeaturelist.forEach {
            carFeatures.add(
                OfferItem(R.drawable.union,it)
            )
        }
        viewModel.listLiveData.value = carFeatures

        viewModel.loadSessionData()

        // The logo is looked up a second time here so it can be loaded into imageBack. A missing
        // provider key throws and skips everything else in this block, including the thumbnail.
        val agencylogo = carModel?.agency?.providerCode ?: ""
        val currentModel = preferences.getRegionObj()
        val appData = preferences.getAgencyLogo()
        try {
            var fulldomain = appData?.getJSONObject(agencylogo)?.getString("horizontalUrl") ?: ""

            if (currentModel != null) {
                val domainName = currentModel.fullDomainName ?: ""
                fulldomain = domainName + fulldomain
                Logger.log("agencylogo ${fulldomain}")
                if (fulldomain != "") BindingAdapters.loadImage(binding.imageBack, fulldomain)

                val thumbnailUrl =
                    carModel?.car?.thumb ?: ""
                // An absolute thumbnail URL is used as it is, and a relative one gets the region
                // domain in front.
                var thumbnailReplaced =
                    if (thumbnailUrl.contains("http")) thumbnailUrl
                    else domainName + thumbnailUrl

                // Ask for a larger picture than the one used in the list
                if (thumbnailReplaced.contains("324x228")) {
                    thumbnailReplaced = thumbnailReplaced.replace("324x228", "640x480")
                } else if (thumbnailReplaced.contains("width=240&height=160")) {
                    thumbnailReplaced = thumbnailReplaced.replace("width=240&height=160", "width=640&height=480")
                }

                // Nothing is loaded when the car has no thumbnail at all, even though
                // thumbnailReplaced may still hold the domain.
                if(thumbnailUrl != "") BindingAdapters.loadImage(binding.imageShare, thumbnailReplaced)

                // Outside that host prefix, the price gets a 10dp top margin rounded to pixels; at
                // density 2.0 that is 10*2.0+0.5=20.5, which truncates to 20px. The texts are
                // turned black and a CarDetailColorUpdater follows the motion transitions.
                if (!thumbnailReplaced.contains("http://www.kayak")) {
                    binding.divider3.visibility = View.VISIBLE
                    val params = binding.textCarPrice.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin =  (10 * resources.displayMetrics.density + 0.5f).toInt()
                    binding.textCarPrice.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black
                        )
                    )
                    binding.textCarType.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black
                        )
                    );

                    val motionLayout = binding.motionLayout
                    motionLayout.addTransitionListener(
                        CarDetailColorUpdater(
                            this
                        )
                    )
                } else {

                    binding.divider3.visibility = View.GONE
                    // 20dp of padding in pixels; at density 3.0 that is 60.5, which truncates to
                    // 60px on every side.
                    var padding = (20 * resources.displayMetrics.density + 0.5f).toInt()
                    binding.imageShare.setPadding(padding, padding, padding, padding);


                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // A new deal list replaces displayItems and shows group 0. The other three observers
        // switch to an index taken from the previous bindDisplayItems pass, because the argument
        // is read before that method resets the indices to 0.
        // Details for the car fill the deal groups; when they fail, the car's own deals from the
        // results are listed instead.
        carDealIndexedAdapter = DealListAdapter(this)
        dealsAdapter = ProviderDealAdapter(this)
        binding.recyclerView.adapter = carDealIndexedAdapter
        // The adapter is set again on every result because an earlier error may have swapped
        // dealsAdapter in. Routing displays through bindDealListLiveData triggers the observer
        // that rebuilds displayItems.
        viewModel.bookingLiveData.observe(this) {
            carDealIndexedAdapter.setItems(it?.providers)
            binding.recyclerView.adapter = carDealIndexedAdapter
            viewModel.bindDealListLiveData.value = it?.displays
        }
        // The fallback list replaces the previous contents, and a null value leaves it empty.
        viewModel.errorLiveData.observe(this) {
            dealsAdapter.items.clear()
            dealsAdapter.items.addAll(it ?: emptyList<ProviderModel>())
            binding.recyclerView.adapter = dealsAdapter
        }
        // Any value posted here closes the screen through onBackPressed, which also sets
        // isExiting.
        viewModel.navigationLiveData.observe(this) {
            onBackPressed()
        }

        viewModel.bindDealListLiveData.observe(this) {
            displayItems = it
            bindDisplayItems(0)
        }
        viewModel.payNowTabLiveData.observe(this) {
            bindDisplayItems(payNowIndex)
        }
        viewModel.payAtPickUpTabLiveData.observe(this) {
            bindDisplayItems(noOffersIndex)
        }
        viewModel.navigationRowLiveData.observe(this) {
            bindDisplayItems(navigationindex)
        }

        // Set at the end of setup; onStop reads it and resets it.
        isExiting=true
        // The API code is wrapped in parentheses, so "ABC" becomes "(ABC)" next to the city, and a
        // missing code adds nothing.
        val city = preferences.getPickUpLoc()?.name ?: ""
        val code = preferences.getPickUpLoc()?.apicode?.run { "($this)" } ?: ""
        val locType = carModel?.agency?.pickupLocation?.locType?.lowercase(Locale.ROOT) ?: ""
        // "non_airport" selects the office label and anything else the airport label. For the
        // regions named Indonesia or Iceland the lambda returns null, so locationLabel keeps the
        // localized location type.
        binding.textPickup.text = if(locType.equals("non_airport")){
            locationLabel(city,code,locType){
                Logger.log("pickup location = ${preferences.getRegionObj()?.countryName}")
                if(listOf("Indonesia","Iceland").contains(preferences.getRegionObj()?.countryName)) {
                    null
                }else{
                    "${applicationContext.getString(R.string.helsinki_center_office)}, ${code} ${
                        LocalizedStrings.localizeLabel(applicationContext, locType).replace("_", " ")
                    }"
                }

            }

        }else{
            locationLabel(city,code,locType){
                Logger.log("pickup location = ${preferences.getRegionObj()?.countryName}")
                if(listOf("Indonesia","Iceland").contains(preferences.getRegionObj()?.countryName)) {
                    null
                }else{
                    "${applicationContext.getString(R.string.helsinki_airport_vantaa)}, ${code} ${
                        LocalizedStrings.localizeLabel(applicationContext, locType).replace("_", " ")
                    }"
                }
            }
        }

        // Tab 1 labels the second location with the saved drop-off place, and any other tab reuses
        // the pick-up place. The location type always comes from the agency's drop-off location.
        val  from:LocationListModel?
        if(tabPosition==1){
            from = preferences.getDropOffLoc()

        }else{
            from = preferences.getPickUpLoc()

        }
        val dropcity = from?.name ?: ""
        val dropcode = from?.apicode?.run { "($this)" } ?: ""
        val  locTypedrop = carModel?.agency?.dropoffLocation?.locType?.lowercase(Locale.ROOT) ?: ""
        // The same label rules as the pick-up line, using the drop-off type and code.
        binding.textLocation.text = if(locTypedrop.equals("non_airport")){
            locationLabel(dropcity,dropcode,locTypedrop){
                if(listOf("Indonesia","Iceland").contains(preferences.getRegionObj()?.countryName)) {
                    null
                }else{
                    "${applicationContext.getString(R.string.helsinki_center_office)}, ${dropcode} ${
                        LocalizedStrings.localizeLabel(applicationContext, locTypedrop)
                            .replace("_", " ")
                    }"
                }
            }

        }else{
            locationLabel(dropcity,dropcode,locTypedrop){
                if(listOf("Indonesia","Iceland").contains(preferences.getRegionObj()?.countryName)) {
                    null
                }else{
                    "${applicationContext.getString(R.string.helsinki_airport_vantaa)}, ${dropcode} ${
                        LocalizedStrings.localizeLabel(applicationContext, locTypedrop)
                            .replace("_", " ")
                    }"
                }
            }
        }


        // For a currency code "EUR" this reads "(EUR) " followed by the per-day string.
        binding.textModel.text = "("+carModel?.currencyCode+") "+getString(R.string.perday)


        (supportFragmentManager.findFragmentById(R.id.mapfrag) as SupportMapFragment?)?.getMapAsync(
            this
        )

        // carLiveData holds the inverse of completed. onEvent applies the same rule when a
        // CompletedData event arrives later.
        if(!completed) {
            viewModel.carLiveData.value= true;
        }else{
            viewModel.carLiveData.value =false;
        }
        // The feature chips scroll horizontally. The observer receives the list already set on
        // listLiveData as soon as the activity is active.
        detailsOfferPageAdapter = ChipAndDestAdapter(this);
        val imagesList = binding.imagesList
        val imagesContext = imagesList.context
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(imagesContext, RecyclerView.HORIZONTAL, false)
        imagesList.layoutManager = layoutManager
        imagesList.adapter = detailsOfferPageAdapter;
        imagesList.setHasFixedSize(true);
        viewModel.listLiveData.observe(this) {
            detailsOfferPageAdapter.updateData(it)
        }

        // Registration lets onEvent receive CompletedData posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        networkCallback = NetworkCallbackImpl(this,2)

        // Asks for an internet-capable network over Wi-Fi or cellular. The callback stays
        // registered until onDestroy.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        //initialize connectivity manager
        connectivityManager =
            getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.requestNetwork(networkRequest, networkCallback)


    }

    /**
     * These CarListener callbacks have no effect on this screen.
     */
    override fun onCarClicked(model: CarModel) {
    }

    override fun onCarFavorite(model: CarModel) {
    }

    override fun onKeyTabSelected(model: KeyTabModel) {

    }

    override fun onRetry() {

    }

    override fun onAdClicked(data: AdsData) {

    }



    /**
     * Runs for every CompletedData posted on the default bus while the activity is registered.
     */
    @Subscribe
    fun onEvent(completedData:CompletedData){

        Logger.log("completedData = ${completedData}")
        viewModel.carLiveData.value =!completedData.completed;


    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        // Unregisters before super. The isInitialized guard covers an onCreate that stopped before
        // the network setup ran.
        EventBus.getDefault().unregister(this);

        if(::networkCallback.isInitialized && ::connectivityManager.isInitialized) {


            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
        super.onDestroy()

    }

    /**
     * Reports whether the stop came from a leaving action, then clears the flag so a later stop is
     * not counted twice.
     */
    override fun onStop() {
        super.onStop()
        logAppClose("detail_screen",isExiting)
        isExiting=false
    }


    override fun onAdImpression(aditem: AdsData) {
    }
    /**
     * Logs the exit click, saves an active local-notification flag and records the provider click,
     * where any exception is only printed. It then wraps the encoded deal URL in the redirect link
     * with region and cluster, logs a checkout start to the Facebook SDK and opens the link.
     */
    override fun onProviderSelected(providerModel: ProviderModel,buttonText:String) {
        isExiting=true

        viewModel.analyticsLogger.logEvent(
            "exit_click",
            bundleOf("type" to "detail_button", "screen_name" to "detail_screen")
        )


        val isActive = NotifCall(true);

        viewModel.preferences.saveLocalNotif(isActive)

        try {

            viewModel.logProviderClick(providerModel,buttonText)
        }catch (e:Exception){
            e.printStackTrace()
        }
        isExiting=true
        var providerUrl = providerModel.url ?: ""
        try {
            providerUrl = URLEncoder.encode(providerUrl, "utf-8");
        } catch ( e1:UnsupportedEncodingException) {
            e1.printStackTrace();
        }
        var region = preferences.getRegionObj()
        // The cast throws ClassCastException for any other PreferenceStore, and nothing here
        // catches it. "4" is used when no cluster value is stored.
        var cluster =(preferences as SharedPrefsStore).prefs.getString(
            "cluster_val",
            "4"
        ) ?: "4";
        // With no saved region the countryCode parameter is sent empty.
        val countryCode = region?.countryCode ?: ""
        val mainurl = "https://connect.booking-redirect.example/book/car?url=" + providerUrl + "&countryCode=" + countryCode + "&cluster=" + cluster
        Logger.log("mainurl = ${mainurl}")

        AppEventsLogger.newLogger(viewModel.context).logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT);

        // Opens in Chrome, or in any browser without it. The click has already been logged by then.
        openInChrome(this, mainurl)




    }

    /**
     * Line one is "city(code)" in bold. Line two is the localized type with its first letter
     * capitalized and underscores turned to spaces, e.g. "non_airport" becomes "Non airport" when
     * the label is unchanged. A non-null result from secondLineOverride replaces line two entirely.
     */
    fun locationLabel(city:String,code:String,locType:String,secondLineOverride:()->String?): SpannableStringBuilder {
        // The type is localized before capitalizing, so the first letter of the translated text is
        // the one upper-cased.
        var capitalizedLocType = LocalizedStrings.localizeLabel(this, locType)

        if (capitalizedLocType.isNotEmpty()) {
            val first = capitalizedLocType[0].toString().uppercase()
            capitalizedLocType = first + capitalizedLocType.substring(1)
        }
        capitalizedLocType=capitalizedLocType.replace("_"," ")
        // The override lambda is called once per label, and only its null result keeps the
        // computed line.
        capitalizedLocType = secondLineOverride()?.let {
            it
        }?:capitalizedLocType

        // The line break splits the bold city-and-code part from the type line.
        val spannable = SpannableStringBuilder("${city}${code}" + "\n" + capitalizedLocType)

        try {
            // The bold span covers exactly the first line. With inclusive flags, text inserted at
            // its edges would also be bold.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                "${city}${code}".length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }catch (e:Exception){
            e.printStackTrace()
        }

        return spannable
    }
    /**
     * Holds the map handed over in onMapReady.
     */
    var mapCallbacks: GoogleMap? = null;
    /**
     * Each of these indices holds a providerDisplaysIndex read during the last bindDisplayItems
     * pass, and they are reset to 0 at the start of every pass.
     */
    private var navigationindex = 0;
    private var payNowIndex = 0;
    private var noOffersIndex = 0;
    /**
     * Draws group number position of displayItems. "tablist" entries update the two tab headers,
     * "navigation" shows the expand row and every other entry goes into the deal list. An
     * out-of-range position throws in get before the list is touched, so the adapter keeps its old
     * items while the options row is already hidden.
     */
    fun bindDisplayItems(position: Int) {


        try {

            // Collapsed and hidden by default; only a "navigation" entry turns them back on below.
            carDealIndexedAdapter.expanded = false
            binding.layoutOptions.visibility = View.GONE
            navigationindex = 0
            payNowIndex = 0;
            noOffersIndex = 0
            val temp: ArrayList<ProviderDisplayModel> = ArrayList();

            val tempdealList: List<ProviderDisplayModel>? =
                displayItems?.get(position);

            (tempdealList?.let {

                Logger.log("displayitem logging = ${it}")

                it.forEach { displayitem ->

                    when (displayitem.type) {


                        "tablist" -> {
                            when {
                                // A null or empty tabs list leaves the headers and indices
                                // unchanged.
                                !(displayitem.tabs.isNullOrEmpty()) -> {

                                    displayitem.tabs?.forEach { item ->


                                        if (item.id.equals("payNow")) {
                                            payNowIndex = item.providerDisplaysIndex ?: 0;
                                            binding.textDropoff.text = item.title ?: getString(
                                                R.string.offers
                                            )
                                            binding.textRating.text = item.subtitle ?: getString(
                                                R.string.paynow
                                            )
                                            if (item.selected == true) {
                                                viewModel.cancelLiveData.value = 0

                                            } else {
                                                viewModel.cancelLiveData.value = 1
                                            }
                                        } else {


                                            noOffersIndex = item.providerDisplaysIndex ?: 0
                                            val title = item.title ?: getString(R.string.no_offers)
                                            binding.textDays.text = title


                                            // A title equal to the localized no-offers text,
                                            // ignoring case, dims both texts to half opacity.
                                            if (title.lowercase(Locale.ROOT)
                                                    .equals(
                                                        getString(R.string.no_offers).lowercase(
                                                            Locale.ROOT
                                                        )
                                                    )
                                            ) {
                                                binding.textDays.alpha = 0.5f
                                                binding.textReviews.alpha = 0.5f
                                            } else {
                                                binding.textDays.alpha = 1.0f
                                                binding.textReviews.alpha = 1.0f
                                            }
                                            binding.textReviews.text = item.subtitle
                                                ?: getString(R.string.payatpick)
                                            if (item.selected == true) {
                                                viewModel.cancelLiveData.value = 1

                                            } else {
                                                viewModel.cancelLiveData.value = 0
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        "navigation" -> {
                            binding.layoutOptions.visibility = View.VISIBLE
                            // The text is lower-cased before the English phrases are swapped for
                            // localized ones, so "Show less" matches. A null text clears
                            // textBrand.
                            binding.textBrand.text = displayitem.text?.let {

                                var label = it.lowercase(Locale.ROOT)
                                label = label.replace("show less",LocalizedStrings.localizeLabel(this,"show less"));
                                label = label.replace("more deals from",LocalizedStrings.localizeLabel(this,"more deals from"));
                                label
                            }
                            navigationindex = displayitem.providerDisplaysIndex ?: 0;
                            // Expanded is switched back on only when this group has a navigation
                            // entry.
                            carDealIndexedAdapter.expanded = true
                        }

                        else -> {
                            temp.add(displayitem)

                        }
                    }
                }

            });

            (carDealIndexedAdapter.data as ArrayList<Any?>).clear();
            (carDealIndexedAdapter.data as ArrayList<Any?>).addAll(temp);
            carDealIndexedAdapter.notifyDataSetChanged();
            // Hiding the loader runs in viewModelScope, so it is cancelled if the view model is
            // cleared before the delay ends.
            viewModel.viewModelScope.launch {
                viewModel.hideLoadingWithDelay()
            }


        }catch (ex:Exception){

            ex.printStackTrace();
        }
    }


    /**
     * Groups of deal rows, addressed by the providerDisplaysIndex values found in tab and
     * navigation entries.
     */
    var displayItems: List<List<ProviderDisplayModel>>? = null



    override fun onMapReady(googleMap: GoogleMap) {
        this.mapCallbacks = googleMap;

        isExiting = true
        // The pick-up marker, and the drop-off one when it is elsewhere with the camera fitted to
        // both; one place gets a fixed zoom of 12. Missing locations fall back to 0.0.
        val pickup = LatLng(carModel?.agency?.pickupLocation?.lat ?: 0.0, carModel?.agency?.pickupLocation?.lon ?: 0.0)
        val dropoff = LatLng(carModel?.agency?.dropoffLocation?.lat ?: 0.0, carModel?.agency?.dropoffLocation?.lon ?: 0.0)
        googleMap.addMarker(MarkerOptions().position(pickup).icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_marker)))?.tag = "pick"
        // LatLng compares coordinates, so a car with neither location set gets one marker at 0.0,
        // 0.0 and the fixed zoom.
        if (pickup != dropoff) {
            googleMap.addMarker(MarkerOptions().position(dropoff).icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_marker)))?.tag = "drop"
            // A failed camera move is only printed; the markers stay on the map.
            try {
                // Zero padding fits both markers exactly to the map edges.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(pickup).include(dropoff).build(), 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pickup, 12f))
        }
    }



    companion object {
        const val DEFAULT_INDEX = 0;
    }

}
