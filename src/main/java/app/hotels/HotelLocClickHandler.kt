/*
 * Serves several destination picker callbacks, chosen by id. Id 0 takes a query string, ids 1 and
 * 3 take view clicks, id 2 takes a picked DestinationModel, and any other id takes a list to show.
 * A query cancels any running search and keeps the new job so the next query can cancel it. A pick
 * saves the destination and a recent history, then returns it with RESULT_OK.
 */
package app.hotels

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.preferences.SharedPrefsStore
import app.storage.saveString
import com.zennoto.rentalcars.dataprovider.DestinationModel
import com.zennoto.rentalcars.ui.hotels.HotelLocActivity
import com.google.gson.Gson
import kotlinx.coroutines.launch

class HotelLocClickHandler(private val activity: HotelLocActivity, private val id: Int) : Function1<Any?, Unit> {
  /**
   * Id 1 closes the picker; any other id reaching here (id 3 from invoke) clears the history
   * through deleteLocations.
   */
  private fun onViewClick(it:View){
    when(id){
      1->{
        activity.backPressed=true
        activity.finish()
      }
      else->{
        val viewModel=activity.viewModel


        with(viewModel){
          viewModelScope.launch {
           deleteLocations()
          }
        }
      }
    }
  }

  override fun invoke(p1: Any?) {
    when (id) {
      0 -> {
        val query = p1 as String
        activity.backPressed = true
        val viewModel = activity.viewModel

        viewModel.run {
          // This active check only picks the log message; cancel is then called on the active job.
          val existingJob=job?.takeIf { it.isActive }

          if(existingJob!=null){
            Logger.log("An existing search is already in progress, cancelling it")
            job?.cancel()
          }else{
            Logger.log("No existing search is in progress")
          }

          // An empty query does not launch a search, and it also resets the hasQuery and isLoading
          // flags.
          if (query.isEmpty()) {
            // Clear the results instead of searching for an empty query
            mutableLocations.value = emptyList()
            hasQuery.set(false)
            isLoading.set(false)
          } else {
            job = viewModelScope.launch {
              searchDestinations(query)
            }
          }
        }
      }

      1 -> onViewClick(p1 as View)

      2 -> {
        val destination = p1 as DestinationModel
        activity.backPressed = true
        (activity.preferences as SharedPrefsStore).apply {
          val destinationJson = Gson().toJson(destination)
          prefs.saveString("hotel_destination", destinationJson)
          val historyJson = hotelRecentSearches



          val updatedList: List<DestinationModel> = if (!historyJson.isNullOrEmpty()  ) {

           // Any entry with the same displayname is removed and the pick is appended, so the
           // newest is last. For example, [A,B,C,D,E] plus F gives six entries, and removeAt(0)
           // leaves [B,C,D,E,F]; picking C gives [A,B,D,E,C] with nothing dropped.
           val list = historyJson.filter { it.displayname != destination.displayname }.toMutableList()
            list.add(destination)
            if (list.size > 5) list.removeAt(0)
            list
          } else {
            listOf(destination)
          }

          // Save back to prefs
          val updatedJson = Gson().toJson(updatedList)
          // Uses the same "hotel_history" key that deleteLocations removes.
          prefs.edit().putString("hotel_history",updatedJson).apply()
        }

        val resultIntent = Intent().apply {
          putExtra("data", destination)
        }
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
      }

      3 -> onViewClick(p1 as View)

      else -> {


        // A null list just empties the adapter before refreshList.
        val destinationList = p1 as List<DestinationModel>?
        activity.backPressed = true
        val adapter = activity.adapter
        adapter.destinations.run {
          clear()
          if (destinationList != null) {
            addAll(destinationList)
          }
        }
        adapter.refreshList()
      }
    }
  }
}
