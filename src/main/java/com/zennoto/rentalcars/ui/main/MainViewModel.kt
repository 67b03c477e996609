/*
 * Holds the main screen's shared state as LiveData and observable fields, and maps
 * bottom-navigation items to pager pages. Construction runs detectRegion and then sets the "first"
 * preference flag, so every instance touches preferences before any caller uses it. Work launched
 * in scope runs on the IO dispatcher and is cancelled together through job when the ViewModel is
 * cleared.
 */
package com.zennoto.rentalcars.ui.main

import app.analytics.detectRegion
import android.app.Application
import android.view.MenuItem
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.network.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import app.tracking.AnalyticsTracker as Mixpanel

class MainViewModel(
    val application: Application,
    repository: Repository,
    val preferences: PreferenceStore,
    val mixpanel: Mixpanel
) : ViewModel() {

    private val job = Job()
    /**
     * Coroutines started here stop when onCleared cancels job.
     */
    val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    val state = MutableLiveData<HomeState>()
    val liveData = MutableLiveData<MainContract.MainViewState>()
    /**
     * An alias of liveData, so posting to either one reaches the observers of both names.
     */
    val cars = liveData
    var pendingCount = 0

    /**
     * Set once the user registration has finished (either way).
     */
    val mutableState = MutableLiveData<Boolean>()

    /**
     * The latest connectivity state the main screen's network receiver reported.
     */
    val connectionState = MutableLiveData<Boolean>()

    /**
     * The booking tab's drop-off mode: 0 same drop-off, 1 different drop-off.
     */
    val tabPosition = ObservableField(0)

    init {
        detectRegion(application, preferences)

        // The cast requires the injected store to be a SharedPrefsStore; any other implementation
        // throws ClassCastException here.
        val sharedPrefs = (preferences as SharedPrefsStore).prefs
        // The flag is only written when it is missing or false, so after the first construction it
        // stays true.
        if (!sharedPrefs.getBoolean("first", false)) {
            sharedPrefs.edit().putBoolean("first", true).apply()
        }
    }

    /**
     * The pager page of a bottom-navigation item, within the pager's page count.
     */
    fun navigatePage(item: MenuItem, pageCount: Int): Int {
        val page = when (item.itemId) {
            R.id.page_2 -> 1
            R.id.page_3 -> 2
            R.id.page_4 -> 3
            else -> 0
        }
        // Caps the page at the last index; for example page_4 gives 3, but with pageCount 3 it
        // returns 2.
        return page.coerceAtMost(pageCount - 1)
    }

    fun updateConnectionState(isConnected: Boolean) {
        connectionState.value = isConnected
    }
}
