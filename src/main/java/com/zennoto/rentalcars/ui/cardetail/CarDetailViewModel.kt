package com.zennoto.rentalcars.ui.cardetail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.LocalizedStrings
import app.welnono.FetchCarDetailsCoroutine
import app.welnono.FetchSessionCoroutine
import app.welnono.StartSessionCoroutine
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.dataprovider.ProviderModel
import com.zennoto.rentalcars.network.Repository
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CarDetailViewModel(
    val application: Application,
    val repository: Repository,
    val preferences: PreferenceStore
) : ViewModel() {

    companion object {

        @JvmStatic
        fun refreshCarDetails(viewModel: CarDetailViewModel) {
            // Launched on viewModelScope, so the fetch is cancelled when this ViewModel is
            // cleared.
            viewModel.viewModelScope.launch(block = FetchSessionCoroutine(viewModel, null))
        }

    }

    var car: CarModel? = null
    var referrer: String? = null
    var retryCount = 0
    var currentPosition = 0
    val analytics = FirebaseAnalytics.getInstance(application)

    val positionLiveData: MutableLiveData<Int?> = MutableLiveData()
    /**
     * The same MutableLiveData instance as positionLiveData, so observers of either see every
     * value; the other *State fields work the same way.
     */
    val positionState = positionLiveData

    val priceLiveData: MutableLiveData<ProviderPrices?> = MutableLiveData()
    val priceState = priceLiveData

    val errorLiveData: MutableLiveData<String?> = MutableLiveData()
    val errorState = errorLiveData

    val sessionLiveData: MutableLiveData<String?> = MutableLiveData()
    val sessionState = sessionLiveData

    val carLiveData: MutableLiveData<CarModel?> = MutableLiveData()
    val carState = carLiveData

    val bookingLiveData: MutableLiveData<BookingModel?> = MutableLiveData()
    val bookingState = bookingLiveData

    val loadingLiveData = MutableLiveData<Boolean?>()

    val analyticsLogger = FirebaseAnalytics.getInstance(application)

    val job = Job()

    val scope = CoroutineScope(job + Dispatchers.IO)

    val cancelLiveData: MutableLiveData<Void?> = MutableLiveData()
    val addLiveData: MutableLiveData<Void?> = MutableLiveData()

    val navigationLiveData: MutableLiveData<Void?> = MutableLiveData()
    val availabilityLiveData = MutableLiveData<Boolean?>()
    val messageLiveData = MutableLiveData<String?>()

    fun setSelectedPosition(position: Int) {
        // LiveData.setValue must run on the main thread.
        positionLiveData.value = position
    }

    fun logProviderClick(provider: ProviderModel, price: String) {

        // preferences must be a SharedPrefsStore; any other PreferenceStore makes this cast throw.
        val prefs = preferences as SharedPrefsStore

        val regionObj = prefs.getRegionObj()
        // With no stored region, the event and the session both report "us".
        val country = regionObj?.countryCode ?: "us"

        // The normalized door count is computed here but its result is not used
        car?.car?.features?.forEach { feature ->
            if (feature.contains(LocalizedStrings.localizeLabel(application, "doors"))) {
                feature.lowercase().replace(LocalizedStrings.localizeLabel(application, "doors"), "").replace(" ", "")
            }
        }

        val bundle = Bundle()

        bundle.putString("provider", provider.name)
        bundle.putString("text", price)
        bundle.putString("type", car?.car?.carclass)
        bundle.putString("count", car?.car?.passengers)
        bundle.putString("region", country)

        analytics.logEvent("provider_button", bundle)

        val userId = prefs.getUserId()

        val pushLabel = prefs.getNotifLabel()

        // "push" and "local" pass through unchanged; any other label, null included, falls back to
        // the stored organic value.
        val type = when (pushLabel) {
            "push" -> "push"
            "local" -> "local"
            else -> prefs.getOrganic()
        }

        val startSessionBody = StartSessionBody(userId, "api", null, type, "car", country, null, null, null)

        // Runs on scope, which uses Dispatchers.IO, not on viewModelScope.
        scope.launch(block = StartSessionCoroutine(startSessionBody, this, null))

    }

    fun loadSessionData() {

        val prefs = preferences as SharedPrefsStore

        val sessionId = prefs.getSessionId()

        // A missing session, car or referrer is sent as an empty string rather than skipping the
        // fetch.
        val id = sessionId?.sid ?: ""

        val carId = car?.id ?: ""

        // The region is read twice; with none stored, the request uses "USD" and "us".
        val currency = prefs.getRegionObj()?.currencyCode ?: "USD"
        val country = prefs.getRegionObj()?.countryCode ?: "us"
        val ref = referrer ?: ""

        viewModelScope.launch(block = FetchCarDetailsCoroutine(this, ref, id, carId, currency, country, null))

    }

}
