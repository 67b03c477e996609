/*
 * Handles events from a flight location picker; the mode fixes what the argument must be: nothing
 * used, a search keyword, a picked WelroNixModel, or a list for the adapter. Searches share the
 * view model's job field, so a new keyword cancels the collection started by the previous one. A
 * pick either updates the stored flight data or applies the choice to the FlightModel passed in
 * the intent. It then updates the recent-search history and finishes with RESULT_OK.
 */
package welronix

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.analytics.showToast
import app.storage.saveString
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.WelroNixModel
import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.ui.flight.destination.WelroNixActivity
import com.google.gson.Gson
import com.zennoto.rentalcars.network.NetworkResult
import flightpicker.PickMode
import kotlinx.coroutines.launch

// The mode selects which of the activity's callbacks this instance handles.
class WelroNixCallback(private val activity: WelroNixActivity, private val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                activity.backPressed = true
                activity.finish()
            }
            1 -> {
                val keyword: String = p1 as String

                // Any running search is cancelled first, whether the new keyword starts a search
                // or clears the list, so an older keyword's flow stops collecting and cannot keep
                // refilling the list.
                val existingJob = activity.viewModel.value.job
                if (existingJob?.isActive == true) {
                    logging.Logger.log("An existing search is already in progress, cancelling it")
                    existingJob.cancel()
                } else {
                    logging.Logger.log("No existing search is in progress")
                }

                // An empty keyword clears the list and hides the clear and progress indicators
                // without a request, and job keeps pointing at the cancelled search.
                if (keyword.isEmpty()) {
                    activity.viewModel.value.locationsLiveData.value = emptyList<WelroNixModel>()
                    activity.viewModel.value.showClear.set(false)
                    activity.viewModel.value.showProgress.set(false)
                } else {
                    val newJob = activity.viewModel.value.viewModelScope.launch {
                        // Both values must already be Strings when the coroutine runs; any other
                        // value, including null, makes the cast throw inside the coroutine.
                        val recentLocation: String = activity.viewModel.value.recentLocations.value as String
                        val popularLocation: String = activity.viewModel.value.popularLocations.value as String
                        activity.viewModel.value.repository
                            .getFlightDestinations(recentLocation, keyword, popularLocation)
                            .collect {
                                // The progress shows while loading; a success's airports replace
                                // the list.
                                // postValue can be called from any thread; only the latest pending
                                // value reaches observers.
                                activity.viewModel.value.showProgress.set(it is NetworkResult.Loading)
                                if (it is NetworkResult.Success) {
                                    activity.viewModel.value.locationsLiveData.postValue(it.value.body())
                                }
                            }
                    }
                    // The job is stored so that the next keyword can cancel this search.
                    activity.viewModel.value.job = newJob
                }
            }
            2 -> {
                val obj: WelroNixModel = p1 as WelroNixModel
                // Without the multi_flight extra, the pick is written into the stored flight data;
                // with it, the pick is applied only to the FlightModel passed in the data extra.
                val isMultiFlight: Boolean = activity.intent.getBooleanExtra(
                    "multi_flight",
                    false
                )
                activity.backPressed = true
                val intent = Intent()
                intent.putExtra("from", activity.locationType.value?.name)
                if (!isMultiFlight) {
                    val flightData = activity.preferences.getFlightData()
                    // Stays null when the picked location equals the opposite end of the flight
                    var res: WelroNixModel? = null
                    // For example, picking a departure whose apicode is X while the stored
                    // arrival's apicode is also X sets res to null, so the alert is shown and the
                    // method returns.
                    when (activity.locationType.value) {
                        PickMode.Departure -> {
                            // A rejected pick leaves the stored flight unchanged.
                            val arrSame = flightData.arrival?.apicode == obj.apicode
                            res = if (arrSame) null else obj
                            if (!arrSame) activity.preferences.saveFlightData(flightData.copy(departure = res))
                        }
                        PickMode.Arrival -> {
                            val depSame = flightData.departure?.apicode == obj.apicode
                            res = if (depSame) null else obj
                            if (!depSame) activity.preferences.saveFlightData(flightData.copy(arrival = res))
                        }
                        else -> {}
                    }
                    // This is also reached when locationType is neither Departure nor Arrival,
                    // because res then stays null. In both cases the activity stays open and the
                    // history is not updated.
                    if (res == null) {
                        activity.showToast(activity.getString(R.string.same_destination_alert))
                        return
                    }
                    intent.putExtra("result", res)
                } else {
                    // A missing extra, or one that is not a FlightModel, gives null, so both the
                    // data and result extras are then null.
                    val flightData: FlightModel? = activity.intent.getSerializableExtra("data") as? FlightModel
                    var res: FlightModel? = flightData
                    when (activity.locationType.value) {
                        PickMode.Departure -> {
                            res = flightData?.copy(departure = obj)
                        }
                        PickMode.Arrival -> {
                            res = flightData?.copy(arrival = obj)
                        }
                        else -> {}
                    }
                    // The unmodified data goes back alongside the updated copy in result.
                    intent.putExtra("data", flightData)
                    intent.putExtra("result", res)
                }

                // History holds at most five entries, newest last, and entries with the same name
                // are removed before the pick is added. Five entries A to E plus a new F give B to
                // F, while picking C again gives A, B, D, E, C.
                val list = activity.preferences.getFlightRecentSearches()
                val newList = if (list?.isNotEmpty() == true) {
                    val existing = list.filter { it.name != obj.name }.toMutableList()
                    existing.add(obj)
                    if (existing.size > 5) {
                        existing.removeAt(0)
                    }
                    existing
                } else {
                    listOf(obj)
                }
                activity.preferences.prefs.saveString("flight_history", Gson().toJson(newList))
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> {
                // This is the fallback for any other mode. The argument is treated as a possibly
                // null list, and the cast is unchecked because generic element types are erased at
                // runtime.
                val list: List<WelroNixModel>? = p1 as List<WelroNixModel>?
                activity.adapter.value.submitList(list)
            }
        }
    }
}
