package com.zennoto.rentalcars.ui.flight

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.flight.FlightFragment
import app.preferences.SharedPrefsStore
import com.facebook.internal.FacebookInitProvider
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.WelroNixModel
import com.zennoto.rentalcars.ui.flight.destination.WelroNixActivity
import com.zennoto.rentalcars.ui.main.MainActivity4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test support for the flight screens: the tab as the main screen shows it, the screens it starts,
 * their lists and cells.
 */
object FlightScreens {

    val store: SharedPrefsStore
        get() = SharedPrefsStore(RuntimeEnvironment.getApplication().getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE))

    /** Runs the main looper; debounced clicks pass only a second after the last one. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }

    /** The main screen with the flight item of its bottom navigation selected, and the tab it shows. */
    fun flightTab(): Pair<MainActivity4, FlightFragment> {
        // The Facebook SDK starts from its provider, as on a device.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.zennoto.rentalcars.FacebookInitProvider")
        val main = Robolectric.buildActivity(MainActivity4::class.java).setup().get()
        main.findViewById<View>(R.id.page_2)!!.performClick()
        idle(1_000)
        assertEquals(1, main.binding.pager.currentItem)
        return main to main.supportFragmentManager.fragments.filterIsInstance<FlightFragment>().single()
    }

    /** Runs the screen the tab started, then hands its result back to the main screen. */
    fun <T : Activity> answer(main: Activity, type: Class<T>, use: (T) -> Unit) {
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component?.className)
        val screen = Robolectric.buildActivity(type, started.intent).setup().get()
        idle(1_000)
        use(screen)
        idle()
        assertTrue(screen.isFinishing)
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    fun rows(screen: WelroNixActivity) = screen.adapter.value.currentList.map { (it as WelroNixModel).apicode }

    fun pickAirport(screen: WelroNixActivity, text: String, code: String) {
        screen.findViewById<EditText>(R.id.textView11)!!.setText(text)
        idle(500)
        waitFor("airports for $text") { code in rows(screen) }
        val list = screen.findViewById<RecyclerView>(R.id.desrecycler)!!
        list.scrollToPosition(rows(screen).indexOf(code))
        idle()
        list.findViewHolderForAdapterPosition(rows(screen).indexOf(code))!!.itemView.performClick()
    }

    /** The cell of a day of the first month the calendar shows. */
    fun dayCell(root: View, day: Int): View? {
        if (root is TextView && root.id == R.id.calendarDayText && root.text == day.toString()) return root.parent as View
        if (root is ViewGroup) for (i in 0 until root.childCount) dayCell(root.getChildAt(i), day)?.let { return it }
        return null
    }
}
