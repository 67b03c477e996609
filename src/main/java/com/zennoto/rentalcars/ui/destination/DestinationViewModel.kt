package com.zennoto.rentalcars.ui.destination

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.network.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.preferences.PreferenceStore

/**
 * Holds the location, search and recent lists that DestinationActivity4 observes.
 */
class DestinationViewModel(val repository: Repository, prefs: PreferenceStore):
    ViewModel() {

    val preferences = prefs

    var tabPosition: Int = 0

    private val job = Job()
    /**
     * Coroutines here run on Dispatchers.IO and stop when job is cancelled in onCleared.
     */
    val scope = CoroutineScope(job + Dispatchers.IO)

    val locationsSource = MutableLiveData<List<LocationListModel>>()
    private val previousLocations = MutableLiveData<List<LocationListModel>>()
    val locations: MutableLiveData<List<LocationListModel>> = locationsSource

    val tabPositionLive = MutableLiveData<Int>()

    val namesSource = MutableLiveData<List<LocationListModel>>()
    val names: MutableLiveData<List<LocationListModel>> = namesSource

    val recentSource = MutableLiveData<List<LocationListModel>>()
    val recent: MutableLiveData<List<LocationListModel>> = recentSource

    val loadingState = MutableLiveData<LoadingState>()
    val errorState = MutableLiveData<LocationErrorState>()
    val searchState = MutableLiveData<Int?>()

    init {
        // tabPositionLive starts at 0 until the activity writes the intent's tab.
        tabPositionLive.value = tabPosition
        val searchText = MutableLiveData<String>()
        searchText.value = ""
        // Recent locations load once, when the view model is created.
        viewModelScope.launch {
            recentSource.postValue(repository.getRecentLocations())
        }
    }

    override fun onCleared() {
        job.cancel()
    }


}
