/*
 * Holds the offer screen's LiveData for offers, loading, errors, empty results, a map marker and
 * one-shot navigation taps. It also keeps an IO coroutine scope tied to job and an analytics
 * instance taken from the application.
 */
package com.zennoto.rentalcars.ui.offer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennoto.rentalcars.network.Repository
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.preferences.PreferenceStore
import app.analytics.OneShot
import java.time.format.DateTimeFormatter

class OfferViewModel(
    application: Application,
    repository: Repository,
    preferences: PreferenceStore
) : ViewModel() {

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    val offers = MutableLiveData<OfferModel>()
    val isLoading = MutableLiveData<Boolean>()
    private val hasError = MutableLiveData<Boolean>()
    private val isEmpty = MutableLiveData<Boolean>()
    /**
     * Formats dates as a four-digit year, then a two-digit month and a two-digit day, separated by
     * hyphens.
     */
    val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val marker = MutableLiveData<MarkerData?>()
    private var analytics = FirebaseAnalytics.getInstance(application)
    /**
     * Taps on the screen's two cards and its button, posted once each (1, 2 and 3).
     */
    @JvmField
    val navigationEvent = MutableLiveData<OneShot<Int>>()

}
