/*
 * Implements several DestinationActivity4 callbacks as one Function1, casting the untyped argument
 * by kind: kinds 0 and 1 take a search query, kind 2 an action code, and kind 3 or any other kind
 * a OneShot list of locations. Query changes run a repository search in the view model's scope.
 * Loaded lists replace the first adapter's items for kind 3 and the second adapter's otherwise.
 */
package app.ui.destination

import android.view.View
import androidx.lifecycle.viewModelScope

import app.analytics.OneShot
import app.analytics.hide

import com.zennoto.rentalcars.ui.destination.DestinationActivity4

import kotlinx.coroutines.launch

// One lambda class shared by several DestinationActivity4 callbacks; `kind` selects which one.
class DestinationLambda(
    private val activity: DestinationActivity4,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> onQueryChanged(p1 as String)
            2 -> {
                val intValue = p1 as Int
                // Codes other than 1 and 2 are ignored.
                when (intValue) {
                    1 -> activity.onBackPressed()
                    2 -> {
                        // Swap pick-up and drop-off locations
                        activity.position = if (activity.position != 0) 0 else 1
                        // Both locations are read before either is saved so neither is lost, and
                        // updateFields runs after saving so the fields show the swapped values;
                        // position has just flipped, any nonzero value becoming 0 and 0 becoming
                        // 1.
                        val model = activity.preferences.getPickUpLoc()
                        val model2 = activity.preferences.getDropOffLoc()
                        activity.preferences.savePickUpLoc(model2)
                        activity.preferences.saveDropOffLoc(model)
                        activity.updateFields()
                    }
                }
            }
            3 -> handleLocationsLoaded(p1 as OneShot<List<Any>>)
            else -> handleLocationsLoaded(p1 as OneShot<List<Any>>)
        }
    }

    private fun handleLocationsLoaded(oneShot: OneShot<List<Any>>) {
        when (kind) {
            3 -> {
                // A null from takeOnce leaves the adapter untouched.
                val list = oneShot.takeOnce()
                if (list != null) {
                    val adapter = activity.firstAdapter
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                val list = oneShot.takeOnce()
                if (list != null) {
                    // An empty list hides the content layout, but the adapter is still cleared and
                    // notified.
                    if (list.isEmpty()) {
                        activity.binding.contentLayout.hide()
                    } else {
                        activity.binding.contentLayout.setVisibility(View.VISIBLE)
                    }
                    val adapter2 = activity.secondAdapter
                    adapter2.items.clear()
                    adapter2.items.addAll(list)
                    adapter2.notifyDataSetChanged()
                }
            }
        }
    }

    private fun onQueryChanged(query: String) {
        val model = activity.getViewModel()
        model.viewModelScope.launch {
            // An empty query clears the results without hitting the repository
            if (query == "") {
                model.namesSource.setValue(OneShot(emptyList()))
                model.loadingState.setValue(false)
                return@launch
            }
            val language = model.preferences.getLanguage()
            val region = model.preferences.getRegionObj()
            // A missing region or country code falls back to "us"; each emitted result goes to
            // LocationSearchCollector.
            val countryCode = region?.countryCode ?: "us"
            val flow = model.repository.getLocationList("81", language, query, countryCode)
            flow.collect(LocationSearchCollector(model))
        }
    }
}
