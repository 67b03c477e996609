/*
 * Holds the flight search form's state as observable fields for the layout: trip type, departure
 * and arrival labels, dates and a traveller summary. On creation it fills the location and date
 * fields from the stored flight data, formatting each one. The trip type starts as ONE_WAY, and
 * getTripType falls back to it whenever the field holds null. Work launched in scope runs on the
 * IO dispatcher under a Job that onCleared cancels, so it stops with the view model.
 */
package com.zennoto.rentalcars.ui.flight.main

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.formatDate
import app.analytics.formatLocation
import app.flight.TripType
import app.preferences.PreferenceStore
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.dataprovider.Traveller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class FlightViewModel(val application: Application, val preferences: PreferenceStore) : ViewModel() {
    private val tripType: TripType = TripType.ONE_WAY

    val tripTypeField = ObservableField<TripType>(tripType)
    val departure = ObservableField<String>()
    val arrival = ObservableField<String>()
    val startDate = ObservableField<String>()
    val endDate = ObservableField<String>()
    val travellerSummary = ObservableField<String>()
    /**
     * The form's taps (a TripType action each), handled by FlightActionHandler.
     */
    val errorMessage = MutableLiveData<TripType>()
    /**
     * The multi-city legs.
     */
    val navigation = MutableLiveData<List<FlightModel>>()
    // The legs and the trip type under the names the list's handlers use.
    val flightList: MutableLiveData<List<FlightModel>>
        get() = navigation
    /**
     * Goes through getTripType, so it never yields null even if the field was cleared.
     */
    val pickMode: TripType
        get() = getTripType()
    val context: Context
        get() = application

    private val job = Job()
    val scope = CoroutineScope(job + Dispatchers.IO)

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    init {
        // The receiver is the stored flight data, which has departure and arrival of its own, so
        // the view model's fields of the same names are reached through this@FlightViewModel.
        with(preferences.flightData) {
            this@FlightViewModel.departure.set(this.departure.formatLocation())
            this@FlightViewModel.arrival.set(this.arrival.formatLocation())
            // A missing date range passes null to formatDate for both ends.
            startDate.set(this.date?.start.formatDate())
            endDate.set(this.date?.end.formatDate())
        }
    }

    fun getTripType(): TripType = tripTypeField.get() ?: tripType

    /**
     * Called by the form once it has stored and shown the swapped departure and arrival; nothing
     * else here holds them.
     */
    fun onLocationsSwapped() {
    }

    fun updateTravellerSummary(context: Context, travellerDetails: Traveller) {
        // Example: 2 adults, 1 child and 0 infants give 3, so the plural string is used and the
        // summary reads "3 <travellers>, <class title>".
        val travellersCount = travellerDetails.adult +
                travellerDetails.children +
                travellerDetails.infants
        // Only a count of exactly 1 takes the singular string; 0 takes the plural.
        val travellers =
            if (travellersCount == 1) context
                .getString(R.string.traveller) else context.getString(R.string.travellers)
        travellerSummary.set(
            "${travellersCount.toString()} $travellers, ${
                context
                    .getString(travellerDetails.classType.titleRes)
            }"
        )
    }
}
