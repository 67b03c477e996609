package com.zennoto.rentalcars.ui.main

import analytics.detectRegion
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennoto.rentalcars.network.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import tracking.Mixpanel

class MainViewModel(
    val application: Application,
    repository: Repository,
    val preferences: PreferenceStore,
    val mixpanel: Mixpanel
) : ViewModel() {

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    val state = MutableLiveData<HomeState>()
    val liveData = MutableLiveData<List<CarModel>>()
    /**
     * cars and liveData are the same object, so a value posted to either is seen by observers of
     * both.
     */
    val cars = liveData
    var pendingCount = 0

    init {
        detectRegion(application, preferences)

        // This cast requires a SharedPrefsStore; any other PreferenceStore throws
        // ClassCastException while the view model is being constructed.
        val sharedPrefs = (preferences as SharedPrefsStore).prefs
        // The "first" flag is written only once; later constructions leave it true.
        if (!sharedPrefs.getBoolean("first", false)) {
            sharedPrefs.edit().putBoolean("first", true).apply()
        }
    }

}
