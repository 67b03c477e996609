/*
 * Holds the destination list and search flags for the location screen. locations is seeded from
 * the stored recent hotel searches, while the popular and nearby lists are built lazily by
 * CountryCodeProvider on first access. Coroutines launched on scope run on the IO dispatcher under
 * one parent job, which onCleared cancels, so the work stops when the view model is discarded.
 */
package com.zennoto.rentalcars.ui.hotels

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennoto.rentalcars.dataprovider.DestinationModel
import com.zennoto.rentalcars.network.Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hotels.CountryCodeProvider
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore

@HiltViewModel
class HotelLocViewModel @Inject constructor(
    val repository: Repository,
    val preferences: PreferenceStore
) : ViewModel() {
    var job: Job? = null
    private val completableJob: CompletableJob = Job()
    val scope = CoroutineScope(completableJob + Dispatchers.IO)
    val mutableLocations = MutableLiveData<List<DestinationModel>>()
    val locations = mutableLocations

    val popularLocations = lazy(CountryCodeProvider(this, 0))
    val nearbyLocations = lazy(CountryCodeProvider(this, 1))

    init {
        MutableLiveData<List<DestinationModel>>()
    }

    @JvmField
    val hasQuery = ObservableField(false)
    @JvmField
    val isLoading = ObservableField(false)

    init {
        // The cast requires the injected store to be a SharedPrefsStore, and any other
        // implementation throws ClassCastException here.
        locations.value = (preferences as SharedPrefsStore).hotelRecentSearches
    }

    override fun onCleared() {
        completableJob.cancel()
        super.onCleared()
    }
}
