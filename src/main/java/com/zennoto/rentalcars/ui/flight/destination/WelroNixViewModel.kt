package com.zennoto.rentalcars.ui.flight.destination

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.preferences.PreferenceStore
import com.zennoto.rentalcars.dataprovider.WelroNixModel
import com.zennoto.rentalcars.network.Repository
import kotlinx.coroutines.Job

class WelroNixViewModel(private val repository: Repository, private val preferences: PreferenceStore) : ViewModel() {

    /**
     * Each key maps to one list of locations, and the whole map is handed to the adapter.
     */
    val locations: MutableLiveData<MutableMap<String, List<WelroNixModel>>> = MutableLiveData()
    private var job: Job? = null
    private val popularLocations: MutableMap<String, List<WelroNixModel>>? by lazy { mutableMapOf() }
    private val recentLocations: MutableMap<String, List<WelroNixModel>>? by lazy { mutableMapOf() }
    val showClear = ObservableField<Boolean>(false)
    val showProgress = ObservableField<Boolean>(false)

    init {
        // Seeds the list with stored flight history, so observers get content as soon as they
        // attach.
        locations.value = preferences.flightHistory
    }
}
