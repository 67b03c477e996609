// PENDING (helper flight): move to src/test/java/com/zennoto/rentalcars/ui/flight/ once GeneratedActivityBase,
// BaseFragment, ClickHandler, ResultActionHandler, CalendarDayDelegate, CarRentalBase and the data-binding
// mapper compile (this folder is not compiled). All passed against a scratch build in which those were
// trimmed to their flight parts, under a plain BaseApplication.
package com.zennoto.rentalcars.ui.flight

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.flight.FlightFragment
import app.preferences.SharedPrefsStore
import com.facebook.internal.FacebookInitProvider
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.WelroNixModel
import com.zennoto.rentalcars.ui.flight.destination.WelroNixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test support for the flight screens: the tab, the screens it starts, their lists and cells. */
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

    fun flightTab(): Pair<FragmentActivity, FlightFragment> {
        // The Facebook SDK starts from its provider, as on a device.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.zennoto.rentalcars.FacebookInitProvider")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FlightFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle(1_000)
        return host to fragment
    }

    fun <T : Activity> open(type: Class<T>, intent: android.content.Intent): T {
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        idle(1_000)
        return screen
    }

    /** Runs the screen the tab started, then hands its result back to the tab. */
    fun <T : Activity> answer(host: FragmentActivity, type: Class<T>, use: (T) -> Unit) {
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component?.className)
        val screen = open(type, started.intent)
        use(screen)
        idle()
        assertTrue(screen.isFinishing)
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    fun rows(screen: WelroNixActivity) = screen.adapter.value.currentList.map { (it as WelroNixModel).apicode }

    fun clickRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    fun pickAirport(screen: WelroNixActivity, text: String, code: String) {
        screen.findViewById<EditText>(R.id.textView11)!!.setText(text)
        idle(500)
        waitFor("airports for $text") { code in rows(screen) }
        clickRow(screen.findViewById(R.id.desrecycler)!!, rows(screen).indexOf(code))
    }

    /** The cell of a day of the first month the calendar shows. */
    fun dayCell(root: View, day: Int): View? {
        if (root is TextView && root.id == R.id.calendarDayText && root.text == day.toString()) return root.parent as View
        if (root is ViewGroup) for (i in 0 until root.childCount) dayCell(root.getChildAt(i), day)?.let { return it }
        return null
    }
}
