/*
 * Backs the hotel search form, where three observable fields hold the destination, dates and guest
 * labels, and results, extraResults and searchStep are LiveData exposed to observers. At
 * construction the destination name and dates text are filled from stored preferences. The guest
 * text waits for updateGuestsText, because that needs a Context to resolve its strings. Loading
 * popular locations and starting a session are suspend calls that run in the caller's coroutine.
 */
package com.zennoto.rentalcars.ui.hotels

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.HotelSearchStep
import app.ads.ResultLogger
import app.hotels.PopularLocationsLoader
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.GuestModel
import com.zennoto.rentalcars.dataprovider.SelectDateModel
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.zennoto.rentalcars.user_session.network.UserSessionRetrofitRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import app.preferences.PreferenceStore
import app.analytics.DateFormats

@HiltViewModel
class HotelViewModel @Inject constructor(
    val application: Application,
    val preferences: PreferenceStore
) : ViewModel() {

    @JvmField
    val destinationName =  ObservableField<String>()
    @JvmField
    val datesText = ObservableField<String>()
    @JvmField
    val guestsText = ObservableField<String>()

    @JvmField
    val results = MutableLiveData<Any>()
    val extraResults = MutableLiveData<Any>()
    @JvmField
    val searchStep = MutableLiveData<HotelSearchStep>()
    private val completableJob: CompletableJob = Job()
    val sessionScope = CoroutineScope(completableJob + Dispatchers.IO)

    init {
        // The name is set only when both the stored destination and its displayname are non-null;
        // otherwise the field stays empty.
        preferences.getHotelDestination()?.let {
            it.displayname?.let {
                destinationName.set(it)
            }
        }
        updateDatesText(preferences.getHotelDateModel())
    }

    /**
     * Picks singular or plural labels from the counts. For example, rooms 1 and totalGuest 3 give
     * "1 <room>, 3 <guests>", with both words taken from resources.
     */
    fun updateGuestsText(context: Context, guestsModel: GuestModel) {
        val rooms = if(guestsModel.rooms > 1) context.getString(R.string.rooms) else context.getString(R.string.room)
        val guests = if(guestsModel.totalGuest > 1) context.getString(R.string.guests) else context.getString(
            R.string.guest
        )
        guestsText.set("${guestsModel.rooms} $rooms, ${guestsModel.totalGuest} $guests")
    }

    /**
     * A null model or a missing date leaves that part empty around the separator, so a model with
     * only a start gives "<start>  •  ". Formatting errors are printed, and the previous text
     * stays.
     */
    fun updateDatesText(selectDateModel: SelectDateModel?) {
        try {
            val formatter =
                DateFormats.SHORT_DATE_FORMAT.withLocale(Locale.getDefault())
            val pickUpText = selectDateModel?.start?.format(formatter) ?: ""
            val returnText = selectDateModel?.end?.format(formatter) ?: ""
            val str = "$pickUpText  •  $returnText"
            datesText.set(str)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills results with the bundled popular hotel locations, shuffled (PopularLocationsLoader).
     */
    suspend fun loadPopularLocations(context: Context) {
        coroutineScope(PopularLocationsLoader(context, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Reports the hand-off of a hotel search; the answer is only logged.
     */
    suspend fun startSession(body: StartSessionBody) {
        UserSessionRetrofitRepository.dataManager.startSession(application, body, ResultLogger(2))
    }
}
