package com.zennoto.rentalcars.ui.flight.destination

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.preferences.PreferenceStore
import com.zennoto.rentalcars.dataprovider.WelroNixModel
import com.zennoto.rentalcars.network.Repository
import kotlinx.coroutines.Job
import welronix.CountryCodeProvider

class WelroNixViewModel(val repository: Repository, val preferences: PreferenceStore) : ViewModel() {

    /**
     * The rows of the list: the flight history, until a search's airports replace it.
     */
    val locationsLiveData: MutableLiveData<List<WelroNixModel>?> = MutableLiveData()
    var job: Job? = null
    // The search's country code (the region's, or "us") and its language.
    val popularLocations: Lazy<String> = lazy(CountryCodeProvider(this, 0))
    val recentLocations: Lazy<String> = lazy(CountryCodeProvider(this, 1))
    @JvmField
    val showClear = ObservableField<Boolean>(false)
    @JvmField
    val showProgress = ObservableField<Boolean>(false)

    init {
        // Seeds the list with stored flight history, so observers get content as soon as they
        // attach.
        locationsLiveData.value = preferences.getFlightRecentSearches()
    }
}
