/*
 * Turns hotel search steps from HotelFragment into actions, chosen by id. Id 0 maps a
 * HotelSearchStep either to a calendar, guests or location screen launched through the fragment's
 * launchers, or to a search. Id 1 opens a URL in Chrome, logs exit and search events, and starts a
 * session. Any other id shows its string as a toast. A search makes two more handlers from the
 * same owner, id 1 for the link and id 2 for errors.
 */
package app.hotels

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import app.analytics.HotelSearchStep
import app.analytics.logExitClick
import app.analytics.openInChrome
import logging.Logger
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.hotels.CalendarHotelActivity
import com.zennoto.rentalcars.ui.hotels.GuestsActivity
import com.zennoto.rentalcars.ui.hotels.HotelLocActivity
import com.zennoto.rentalcars.ui.hotels.HotelViewModel
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.launch

class HotelOptionHandler(private val owner: HotelFragment, private val id: Int) :
    Function1<Any?, Unit> {
  override operator fun invoke(p1: Any?) {
    when(id){
      0->{
        val option=p1 as HotelSearchStep?
        when(option){
          HotelSearchStep.DATES->{
            // Each branch sets launchingActivity first, so HotelFragment.onPause reports the
            // navigation when it logs the close.
            owner.launchingActivity=true
            val intent=Intent(owner.requireActivity(), CalendarHotelActivity::class.java)
            owner.calendarLauncher.launch(intent)
          }
          HotelSearchStep.GUESTS->{
            owner.launchingActivity=true
            val intent=Intent(owner.requireActivity(), GuestsActivity::class.java)
            owner.guestsLauncher.launch(intent)
          }
          HotelSearchStep.DESTINATION->{
            owner.launchingActivity=true
            val intent=Intent(owner.requireActivity(), HotelLocActivity::class.java)
            owner.locationLauncher.launch(intent)
          }
          HotelSearchStep.SEARCH_HOTEL->{
            owner.launchingActivity=true
            onSearchClick(owner.viewModel,owner.requireContext(),HotelOptionHandler(owner,1),
                HotelOptionHandler(owner,2))
          }
          else ->{

          }
        }

        return Unit
      }

      1->{
        val url=p1 as String
       openInChrome(owner.requireContext(), url)
      val firebaseAnalytics=owner.firebaseAnalytics
     owner.logExitClick(firebaseAnalytics, bundleOf("type" to "hotel_button","screen_name" to "hotel_screen"))
     // Logs "fb_mobile_search" through the Facebook AppEventsLogger, created from the view model's
     // application.
     AppEventsLogger.newLogger(owner.viewModel.application).logEvent("fb_mobile_search")
        val sessionScope=owner.viewModel.sessionScope

         val sessionBody=StartSessionBody(
             userId = (owner.preferences as SharedPrefsStore).getUserId(),
             action = "deeplink",
             organic = when((owner.preferences as SharedPrefsStore).getNotifLabel()){"push"->"push" "local"->"local" else->(owner.preferences as SharedPrefsStore).getOrganic()},
             vertical = "hotel",
             countryCode = (owner.preferences as SharedPrefsStore).getRegionObj()?.countryCode)
         // Runs on the view model's sessionScope, not on a scope of the fragment.
         sessionScope.launch {
           owner.viewModel.startSession(sessionBody)
         }
      }
      else->{
        Toast.makeText(owner.requireContext(), p1 as String, Toast.LENGTH_SHORT).show()
      }
    }

  }

  private fun onSearchClick(
    model: HotelViewModel,
    context: Context,
    openUrl: HotelOptionHandler,
    showError: HotelOptionHandler
  ) {
    val destination=(model.preferences as SharedPrefsStore).hotelDestination
    // The checks run in a fixed order (destination, dates, guests), and only the first missing
    // item is reported before returning.
    if(destination==null){
      showError(context.getString(R.string.select_a_destination))
      return
    }

    if(model.datesText.get().isNullOrEmpty()){
      showError(context.getString(R.string.please_select_dates))
      return
    }
    if(model.guestsText.get().isNullOrEmpty()){
      showError(context.getString(R.string.please_select_guests))
      return
    }
    val calendarDate=(model.preferences as SharedPrefsStore).getHotelDateModel()
    // Same precondition as in HotelFragment: the !! throws when no guests are saved.
    val guestModel=(model.preferences as SharedPrefsStore).hotelGuests!!
    val adults=guestModel.adults
    val rooms=guestModel.rooms
    val startDate=calendarDate.start
    val endDate=calendarDate.end
    val children=guestModel.children
    val totalGuests=guestModel.totalGuest
    // The base is used as a prefix with "in?" appended directly, so it needs a trailing slash, as
    // the fallback has.
    val url=(model.preferences as SharedPrefsStore).getRegionObj()?.fullDomainName ?: "http://www.kayak.com/"
    val sessionId=(model.preferences as SharedPrefsStore).getUserId().toString()
    val finalUrl="${url}in?a=YOUR_AFFILIATE_ID&encoder=27_1&enc_cid=$sessionId&enc_pid=deeplink&url=/hotels/${destination.strippedEntityKey}/${startDate}/${endDate}/${adults}adults/${rooms}rooms/${children}children"
    Logger.log("Searching for Hotels with URL = $finalUrl")
    openUrl(finalUrl)
  }
}
