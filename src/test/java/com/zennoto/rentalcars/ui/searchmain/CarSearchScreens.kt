package com.zennoto.rentalcars.ui.searchmain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.booking.BookingFragment
import app.carsearch.SimpleItemViewHolder
import com.zennoto.rentalcars.ui.main.MainActivity4
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Test support for the car search screens: a search from the booking tab and the screens it opens. */
object CarSearchScreens {

    const val HELSINKI = """{"lId":0,"id":"c10001","name":"Helsinki","displayname":"Helsinki, Uusimaa, Finland","loctype":"city","ctid":"10001","kayakId":"10001","kayakType":"city"}"""
    const val NOWHERE = """{"lId":0,"id":"c99999","name":"Nowhere","loctype":"city","ctid":"99999","kayakId":"99999","kayakType":"city"}"""

    private val started = ArrayList<ActivityController<*>>()

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE)

    /**
     * The main screen's booking tab with the pick-up place and dates the location and calendar
     * screens left (the tab's own defaults are written when it opens), in the region the region
     * screen saved; its search button starts the results screen.
     */
    fun searchFromTheBookingTab(pickUp: String = HELSINKI): SearchMainActivity4 {
        prefs.edit().putString("region_obj", """{"countryCode":"us","currencyCode":"USD","countryName":"United States","adsAvailability":true,"metric":false,"fullDomainName":"https://www.kayak.com/"}""").commit()
        val main = open<MainActivity4>(Intent(RuntimeEnvironment.getApplication(), MainActivity4::class.java))
        prefs.edit().putString("pick_up_loc", pickUp)
            .putString("date_model", """{"startDate":"2030-05-10","endDate":"2030-05-13","startTime":"10am","endTime":"10am"}""").commit()
        main.supportFragmentManager.fragments.filterIsInstance<BookingFragment>().single().binding.detailText.performClick()
        idle()
        return open(shadowOf(main).nextStartedActivity)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().also { started += it }.get()

    /** Destroys the screens opened, so no search of theirs polls on into the next test. */
    fun closeAll() {
        started.forEach { it.pause().stop().destroy() }
        started.clear()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and its clock) while the stand-in answers, until done is true. */
    fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Lays the list out tall enough for every row and runs the rows' pending bindings. */
    fun layOut(list: RecyclerView) {
        val measure = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
        }
        measure()
        idle()
        measure()
    }

    fun rows(list: RecyclerView): List<SimpleItemViewHolder> {
        layOut(list)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as SimpleItemViewHolder }
    }
}
