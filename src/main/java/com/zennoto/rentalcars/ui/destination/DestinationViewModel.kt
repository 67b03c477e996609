/*
 * Holds the destination screen's state as LiveData that the activity observes and binds to its
 * layout, and starts loading recent locations as soon as it is created. Each public stream is
 * exposed twice, as a source and an alias that is the same object, so a write through either one
 * is seen by observers of both.
 */
package com.zennoto.rentalcars.ui.destination

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.OneShot
import app.ui.destination.loadRecentLocations
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.network.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.preferences.PreferenceStore

class DestinationViewModel(val repository: Repository, prefs: PreferenceStore):
    ViewModel() {

    val preferences = prefs

    var tabPosition: Int = 0

    private val job = Job()
    /**
     * Separate from viewModelScope; job is cancelled in onCleared, which stops any coroutine
     * started in scope.
     */
    val scope = CoroutineScope(job + Dispatchers.IO)

    val locationsSource = MutableLiveData<Int>()
    private val previousLocations = MutableLiveData<List<LocationListModel>>()
    val locations: MutableLiveData<Int> = locationsSource

    val tabPositionLive = MutableLiveData<Int>()

    val namesSource = MutableLiveData<OneShot<List<LocationListModel>>>()
    val names: MutableLiveData<OneShot<List<LocationListModel>>> = namesSource

    val recentSource = MutableLiveData<OneShot<List<LocationListModel>>>()
    val recent: MutableLiveData<OneShot<List<LocationListModel>>> = recentSource

    val loadingState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Boolean>()
    val searchState = MutableLiveData<Boolean>()

    init {
        // Seeded with 0; the activity overwrites it with the intent's tab position.
        tabPositionLive.value = tabPosition
        val searchText = MutableLiveData<String>()
        searchText.value = ""
        // Runs at construction, so recents start loading on the activity's first getViewModel
        // call.
        viewModelScope.launch {
            loadRecentLocations(this@DestinationViewModel)
        }
    }

    override fun onCleared() {
        job.cancel()
    }


}
