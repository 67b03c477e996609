/*
 * Serves as one click listener for several screens, where the integer id picks a branch and fixes
 * how owner and arg0 are cast, so a mismatched pair fails with ClassCastException. The branches
 * set a rental date range, store a picked location, clear a flight, select a region, favorite a
 * car, sign out, or wrap another listener. Ids 0 to 5 have their own branches, and any other id
 * falls to the wrapping branch.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View
import app.carsearch.CarListener
import app.flight.FlightFragment
import app.flight.FlightListAdapter
import app.flight.TripType
import app.preferences.SharedPrefsStore
import app.region.RegionCallback
import app.ui.FilterAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.dataprovider.RegionModel
import com.zennoto.rentalcars.ui.calendar.CalendarActivity4
import com.zennoto.rentalcars.ui.destination.DestinationActivity4
import com.zennoto.rentalcars.ui.login.LoginActivity
import app.ui.destination.insertLocation
import com.kizitonwose.calendar.core.DayPosition
import com.onesignal.OneSignal
import settings.SettingsFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Shared click listener; id selects which owner/argument pair is handled
class ClickHandler(val id:Int,val owner:Any?,val arg0:Any?):View.OnClickListener{
    override fun onClick(v: View) {
        // For id 0, owner must be a CalendarDayViewHolder and arg0 a CalendarActivity4.
        if(id==0){
            //calendar day click: sets the pick-up or drop-off date
            val holder=owner as CalendarDayViewHolder
            val activity=arg0 as CalendarActivity4
            val calendarDay=holder.day
            // Only the month's own days respond to taps; the other months' days it shows are ignored.
            if (calendarDay.position == DayPosition.MonthDate) {
                val defaultPickUp = activity.defaultPickUpDate
                // Taps before defaultPickUpDate are ignored, while that date itself or any later
                // one is accepted.
                if ((calendarDay.date == defaultPickUp) || calendarDay.date.isAfter(defaultPickUp)) {
                    val pickUpDate = activity.pickUpDate
                    val date = calendarDay.date
                    // With a pick-up on the 10th and no drop-off, tapping the 14th sets the
                    // drop-off to the 14th. Tapping the 10th again changes nothing. Tapping the
                    // 8th, or any date once both are set, makes it the new pick-up and clears the
                    // drop-off.
                    if (pickUpDate == null) {
                        activity.pickUpDate = date
                    } else if (date >= pickUpDate && (activity.dropOffDate == null)) {
                        if (date != activity.pickUpDate) {
                            activity.dropOffDate = date
                        }
                    } else {
                        activity.pickUpDate = date
                        activity.dropOffDate = null
                    }
                    // Runs after every accepted tap, including one that changed nothing.
                    activity.binding.calendarView.notifyCalendarChanged()
                    activity.setUpTimes()
                }
            }
        }else if(id==1){
            //location picked in DestinationActivity4
            val activity = owner as DestinationActivity4
            // Position 0 stores a pick-up location, and any other value stores a drop-off.
            val position = activity.position
            activity.changed = true
            val intent = Intent()
            intent.putExtra("tabpos", activity.tabPosition)
            // Result code 103 and the tabpos extra are set in both branches before the activity
            // finishes.
            activity.setResult(103, intent)
            if (position == 0) {
                val destPreferencesStore = activity.preferences as SharedPrefsStore
                val pickUpLoc = destPreferencesStore.pickUpLoc
                val tempDest = arg0 as LocationListModel
                val viewModel = activity.getViewModel()
                try {
                    // The insert runs later on the IO dispatcher, so this try only catches
                    // failures in launching it, not in insertLocation itself.
                    viewModel.viewModelScope.launch {
                        withContext(Dispatchers.IO){
                            insertLocation(viewModel, tempDest)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // displayType may be null, and then null is passed as the tag value.
                OneSignal.sendTag("carsFrom", tempDest.cityonly)
                OneSignal.sendTag("carsFromType", tempDest.displayType?.type)
                // The preference is written synchronously before finish, while the insert
                // coroutine may still be running.
                destPreferencesStore.savePickUpLoc(tempDest)
                activity.finish()
            } else {
                // Mirrors the pick-up branch, using drop-off tags and drop-off storage.
                val destPreferencesStore = activity.preferences as SharedPrefsStore
                val dropOffLoc = destPreferencesStore.dropOffLoc
                val tempDest = arg0 as LocationListModel
                val viewModel = activity.getViewModel()
                try {
                    viewModel.viewModelScope.launch {
                        withContext(Dispatchers.IO){
                            insertLocation(viewModel, tempDest)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                OneSignal.sendTag("carsTo", tempDest.cityonly)
                OneSignal.sendTag("carsToType", tempDest.displayType?.type)
                destPreferencesStore.saveDropOffLoc(tempDest)
                activity.finish()
            }
        }else if(id==2){
            //clear button in FlightListAdapter
            val adapter=owner as FlightListAdapter
            val model=arg0 as FlightModel?
            if(adapter.clearable){
                adapter.clickCallback?.invoke(TripType.CLEAR_FLIGHT,model!!)
            }
        }else if(id==3){
            //region picked in FilterAdapter
            val adapter=owner as FilterAdapter
            val region=arg0 as RegionModel
            (adapter.host as RegionCallback).onRegionSelected(region)
        }else if(id==4){
            //car item click
            val listener=owner as CarListener
            val car=arg0 as CarModel
            // Forwards the car to onCarFavorite, whatever part of the item was tapped.
            listener.onCarFavorite(car)
        } else if(id==5){
            //log out confirmed in the settings tab's sign-out sheet
            val view=owner as BottomSheetDialog
            val fragment=arg0 as SettingsFragment
            // The sheet closes and signingOut is set before both sign-outs run, and LoginActivity
            // starts last.
            view.dismiss()
            fragment.signingOut=true
            fragment.googleSignInClient.signOut()
            fragment.auth.signOut()
            fragment.signingOut=true
            fragment.startActivity(Intent(fragment.requireContext(), LoginActivity::class.java))
        } else{
            //runs the wrapped listener, then notifies with event 1
            val fragment=owner as FlightFragment
            val listener=arg0 as View.OnClickListener
            // The wrapped listener finishes before the fragment is notified with event 1.
            listener.onClick(v)
            fragment.notifyChanged(1)
        }
    }
}
