/*
 * Handles taps in the hotel date picker by closing it or confirming the chosen range. Confirming
 * requires a non-null cached label on the selection. It then saves the range as JSON under
 * "hotel_date_model", returns it as the "data" extra with RESULT_OK and finishes. With no label,
 * an error toast appears and the picker stays open.
 */
package app.hotels

import android.app.Activity
import android.content.Intent
import android.view.View
import app.analytics.SelectDateModelSerializer
import app.analytics.showToast
import app.preferences.SharedPrefsStore
import app.storage.saveString
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.SelectDateModel
import com.zennoto.rentalcars.ui.hotels.CalendarHotelActivity
import com.google.gson.GsonBuilder

// id 0 closes the calendar, any other id confirms the selected dates
class CalendarHotelClickHandler(private val activity: CalendarHotelActivity, private val id: Int) : Function1<View, Unit> {
  override operator fun invoke(p1: View) {
    when(id){
      0->{
        activity.backPressed=true
        activity.finish()
        return Unit
      }
      else->{
        // The cached label is the only check here; when it is null, the confirm branch never reads
        // the dates.
        return if(activity.selection.cachedLabel.value != null){
          activity.backPressed=true
          val start=activity.selection.startDate
          // A selection with no end date becomes a one-day range, for example start 10, end null
          // gives 10 to 10.
          val end=activity.selection.endDate ?: start
          val model=if(start!=null && end!=null){
            SelectDateModel(start,end)
          } else null

           val prefs=(activity.preferences as SharedPrefsStore).prefs
          // When no start date exists, the saved key is removed so no earlier range is read later;
          // the "data" extra below is then null.
          if(model==null){
            prefs.edit().remove("hotel_date_model").apply()
          }else{
            prefs.saveString("hotel_date_model", GsonBuilder().registerTypeAdapter(SelectDateModel::class.java,
                SelectDateModelSerializer()
            ).create().toJson(model))
          }
          val intent=Intent()
          intent.putExtra("data",model)
          activity.setResult(Activity.RESULT_OK,intent)
          activity.finish()
        } else{
          val errorMessage=activity.getString(R.string.error_hotel_same_day)
          activity.showToast(errorMessage)
        }
      }
    }

  }
}
