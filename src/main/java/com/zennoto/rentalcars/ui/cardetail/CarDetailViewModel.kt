/*
 * Holds the car detail screen's state as MutableLiveData fields, several of them also exposed
 * under alias names that the layout binding reads. Clicks arrive through onAction, which routes
 * each action code to its own live data. logProviderClick logs a Firebase event for a provider
 * button and then starts a session on a separate IO scope. loadSessionData and refreshCarDetails
 * launch fetches on viewModelScope. If carModel and searchId are not set first, these calls pass
 * empty strings or nulls.
 */
package com.zennoto.rentalcars.ui.cardetail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.LocalizedStrings
import app.welnono.fetchCarDetails
import app.welnono.fetchSession
import app.welnono.hideLoadingDelay
import app.welnono.startSession
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.dataprovider.CarDetailModel
import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.dataprovider.OfferItem
import com.zennoto.rentalcars.dataprovider.ProviderDisplayModel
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
            // Runs on viewModelScope, so the fetch is cancelled automatically when the view model
            // is cleared.
            viewModel.viewModelScope.launch { fetchSession(viewModel) }
        }

    }

    @JvmField var carModel: CarModel? = null
    var searchId: String? = null
    var retryCount = 0
    var currentPosition = 0
    val analytics = FirebaseAnalytics.getInstance(application)

    val positionLiveData: MutableLiveData<Int?> = MutableLiveData()
    val positionState = positionLiveData

    val priceLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val priceState = priceLiveData

    val errorLiveData: MutableLiveData<ArrayList<ProviderModel>?> = MutableLiveData()
    val errorState = errorLiveData

    val sessionLiveData: MutableLiveData<String?> = MutableLiveData()
    val sessionState = sessionLiveData

    val carLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val carState = carLiveData

    val bookingLiveData: MutableLiveData<CarDetailModel?> = MutableLiveData()
    val bookingState = bookingLiveData

    val loadingLiveData = MutableLiveData<Boolean?>()

    val analyticsLogger = FirebaseAnalytics.getInstance(application)

    val job = Job()

    /**
     * This IO scope is used only by startSession; it is separate from viewModelScope, so onCleared
     * must cancel it through job.
     */
    val scope = CoroutineScope(job + Dispatchers.IO)

    override fun onCleared() {
        // Cancelling job stops any startSession still running on the IO scope after the screen is
        // gone.
        job.cancel()
        super.onCleared()
    }

    val cancelLiveData: MutableLiveData<Int?> = MutableLiveData()
    val addLiveData: MutableLiveData<String?> = MutableLiveData()

    val navigationLiveData: MutableLiveData<Int?> = MutableLiveData()
    val availabilityLiveData = MutableLiveData<Boolean?>()
    val messageLiveData = MutableLiveData<Boolean?>()

    val context = application
    val progressLiveData = MutableLiveData<Int>()
    val dateLiveData = MutableLiveData<String?>()
    val textLiveData = MutableLiveData<String?>()
    val listLiveData = MutableLiveData<ArrayList<OfferItem>>()
    val bindDealListLiveData = MutableLiveData<List<List<ProviderDisplayModel>>?>()
    val payNowTabLiveData = MutableLiveData<Int>()
    val payAtPickUpTabLiveData = MutableLiveData<Int>()
    val navigationRowLiveData = MutableLiveData<Int>()

    // The same live data under the names activity_car_detail's binding reads.
    @JvmField val isHeaderLoading = carLiveData
    @JvmField val isLoading = priceLiveData
    @JvmField val hideTabs = messageLiveData
    @JvmField val selectedTab = cancelLiveData
    @JvmField val subtitleText = dateLiveData
    @JvmField val infoText = textLiveData
    @JvmField val bottomText = addLiveData

    /**
     * A click in the car detail layout: 4 and 5 show the pay-now and pay-at-pick-up deals, 6 the
     * navigation row's group, and 1 goes back.
     */
    fun onAction(action: Int) {
        // Codes other than 4, 5, 6 and 1 are ignored; each branch posts the code itself, so
        // observers learn only that the click happened.
        when (action) {
            4 -> payNowTabLiveData.value = action
            5 -> payAtPickUpTabLiveData.value = action
            6 -> navigationRowLiveData.value = action
            1 -> navigationLiveData.value = action
        }
    }

    suspend fun hideLoadingWithDelay() = hideLoadingDelay(this)

    /**
     * LiveData.setValue must be called on the main thread, so this must not be called from the IO
     * scope.
     */
    fun setSelectedPosition(position: Int) {
        positionLiveData.value = position
    }

    fun logProviderClick(provider: ProviderModel, buttonText: String) {

        // preferences must be a SharedPrefsStore; any other PreferenceStore implementation makes
        // this cast throw ClassCastException.
        val prefs = preferences as SharedPrefsStore

        val regionObj = prefs.getRegionObj()
        // Falls back to "us" when no region is stored; the same code goes into both the analytics
        // event and the session body.
        val country = regionObj?.countryCode ?: "us"

        // The normalized door count is computed here but its result is not used
        carModel?.car?.features?.forEach { feature ->
            if (feature.contains(LocalizedStrings.localizeLabel(application, "doors"))) {
                feature.lowercase().replace(LocalizedStrings.localizeLabel(application, "doors"), "").replace(" ", "")
            }
        }

        val bundle = Bundle()

        bundle.putString("provider", provider.name)
        bundle.putString("text", buttonText)
        // With carModel unset, type and count are stored as null, which Bundle.putString accepts.
        bundle.putString("type", carModel?.car?.carclass)
        bundle.putString("count", carModel?.car?.passengers)
        bundle.putString("region", country)

        analytics.logEvent("provider_button", bundle)

        val userId = prefs.getUserId()

        val pushLabel = prefs.getNotifLabel()

        // Only "push" and "local" pass through unchanged; any other label, including null, is
        // replaced by the organic value from preferences.
        val type = when (pushLabel) {
            "push" -> "push"
            "local" -> "local"
            else -> prefs.getOrganic()
        }

        val startSessionBody = StartSessionBody(userId, "api", null, type, "car", country, null, null, null)

        // The analytics event has already been logged synchronously, so the session start runs on
        // the IO scope after it.
        scope.launch { startSession(startSessionBody, this@CarDetailViewModel) }

    }

    fun loadSessionData() {

        val prefs = preferences as SharedPrefsStore

        val sessionId = prefs.getSessionId()

        // A missing session still triggers the fetch, with an empty session id instead of being
        // skipped.
        val id = sessionId?.sid ?: ""

        val carId = carModel?.id ?: ""

        // Defaults are "USD" and "us" when no region is stored; getRegionObj is read once for each
        // value.
        val currency = prefs.getRegionObj()?.currencyCode ?: "USD"
        val country = prefs.getRegionObj()?.countryCode ?: "us"
        val ref = searchId ?: ""

        // Runs on viewModelScope rather than the IO scope, so onCleared's job.cancel does not
        // affect it.
        viewModelScope.launch { fetchCarDetails(this@CarDetailViewModel, ref, id, carId, currency, country) }

    }

}
