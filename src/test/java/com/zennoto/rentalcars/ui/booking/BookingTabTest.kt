/*
 * Drives the booking tab of MainActivity4 and checks its form against the screens it opens.
 * bookingTab builds the main screen and returns its single BookingFragment. follow takes the
 * activity the form started for a result and runs it in its own controller while the main screen
 * is stopped. It lets the test act on that activity, then hands its result code and intent back
 * before resuming the main screen. waitFor and rows cope with background loading and lazy
 * RecyclerView binding by idling the main looper. dayCell finds calendar days by their text, and
 * the last test also reads the Facebook SDK log and the inline ad dialog.
 */
package com.zennoto.rentalcars.ui.booking

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import app.booking.BookingFragment
import app.ui.destination.DestHolder
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.FacebookInitProvider
import com.google.gson.Gson
import com.kizitonwose.calendar.view.CalendarView
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.room_db.db.AppDataBase
import com.zennoto.rentalcars.ui.calendar.CalendarActivity4
import com.zennoto.rentalcars.ui.destination.DestinationActivity4
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.HELSINKI
import com.zennoto.rentalcars.ui.searchmain.SearchMainActivity4
import java.time.Duration
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.android.controller.ActivityController

/**
 * The car search form on the booking tab: the pick-up place from the location search, the dates
 * and times from the calendar, each screen started from the form and answering it.
 */
@RunWith(RobolectricTestRunner::class)
class BookingTabTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    /**
     * Next month, so the picked days 10 and 14 lie in the future.
     */
    private val month = YearMonth.now().plusMonths(1)

    /**
     * With 0 ms only tasks already due run; a longer time also runs tasks delayed up to then.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Polls every 20 ms, idling the main looper each time so results posted back from background
     * work are delivered; fails with the given description after 15 s of wall time.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Set by bookingTab and used by follow, so bookingTab must run first in each test.
     */
    private lateinit var mainScreen: ActivityController<MainActivity4>

    private fun bookingTab(): BookingFragment {
        mainScreen = Robolectric.buildActivity(MainActivity4::class.java).setup()
        idle()
        return mainScreen.get().supportFragmentManager.fragments.filterIsInstance<BookingFragment>().single()
    }

    /** Opens the screen the form started, lets [use] act on it and hands its answer back. */
    private fun <T : Activity> follow(type: Class<T>, use: (T) -> Unit) {
        // Reading the next activity started for a result consumes it; its class must be the
        // expected screen.
        val started = shadowOf(mainScreen.get()).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        // The main screen is paused and stopped as if covered by the new screen, and restarted and
        // resumed after the result is handed back.
        mainScreen.pause().stop()
        val screen = Robolectric.buildActivity(type, started.intent).setup().get()
        idle()
        use(screen)
        idle()
        // The screen must have finished itself inside use, by a pick or by back.
        assertTrue(screen.isFinishing)
        // The result code and data the screen set are delivered to the main screen, matched to the
        // intent that started it.
        shadowOf(mainScreen.get()).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        mainScreen.restart().resume()
        idle()
    }

    /**
     * Each position is scrolled to before its holder is read, since RecyclerView binds only rows
     * near the visible area; the cast fails if a row is not a DestHolder.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        idle()
        list.findViewHolderForAdapterPosition(i) as DestHolder
    }

    /**
     * Depth-first search for the calendar day text showing the given number; returns its parent,
     * the cell that is clicked, and the first match wins.
     */
    private fun dayCell(root: View, day: Int): View? {
        if (root is TextView && root.id == R.id.calendarDayText && root.text == day.toString()) return root.parent as View
        if (root is ViewGroup) for (i in 0 until root.childCount) dayCell(root.getChildAt(i), day)?.let { return it }
        return null
    }

    /** The drop-off field shows only in different drop-off mode, also after the form is laid out. */
    @Test
    fun theDropOffFieldShowsOnlyForADifferentDropOff() {
        val tab = bookingTab()
        // Forces a measure and layout pass at 360 × 720, so a visibility changed during layout
        // also shows up in the result.
        fun laidOut(): Int {
            val root = mainScreen.get().window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 360, 720)
            idle(500)
            return tab.binding.priceText.visibility
        }
        assertEquals(View.GONE, laidOut())
        tab.binding.root.findViewById<View>(R.id.different_drop_off)!!.performClick()
        // The click updates the search view model asynchronously, so the test waits until
        // dropoffTypeFlag is 1.
        waitFor("the different drop-off mode") { tab.getSearchViewModel().dropoffTypeFlag.get() == 1 }
        assertEquals(View.VISIBLE, laidOut())
    }

    @Test
    fun aPlaceDatesAndTimesPickedFromTheFormShowOnIt() {
        val tab = bookingTab()
        tab.binding.titleText.performClick()
        idle()
        follow(DestinationActivity4::class.java) { search ->
            search.binding.searchField.setText("Hel")
            // 500 ms of looper time follows the text change, then the test waits for the first
            // adapter to fill with places from the server.
            idle(500)
            waitFor("places for Hel") { search.firstAdapter.itemCount > 0 }
            // The row whose LocationListModel has apicode "HEL" is tapped; single fails unless
            // exactly one row matches.
            rows(search.binding.listView)
                .single { (search.firstAdapter.items[it.bindingAdapterPosition] as LocationListModel).apicode == "HEL" }
                .binding.rootLayout.performClick()
            assertEquals(103, shadowOf(search).resultCode)
        }
        // The title shows the place name followed by its api code in parentheses.
        assertEquals("Helsinki-Vantaa (HEL)", tab.binding.titleText.text.toString())

        tab.binding.subtitleText.performClick()
        idle()
        follow(CalendarActivity4::class.java) { calendar ->
            val days = calendar.findViewById<CalendarView>(R.id.calendarView)!!
            days.scrollToMonth(month)
            idle()
            dayCell(days, 10)!!.performClick()
            idle()
            dayCell(days, 14)!!.performClick()
            idle()
            // Progress is an hour of the day: endSeekBar at 9 gives the first time, 09 AM, and
            // startSeekBar at 17 the second, 05 PM, as the subtitle check shows; tapping the title
            // then closes the calendar.
            calendar.binding.endSeekBar.progress = 9
            calendar.binding.startSeekBar.progress = 17
            calendar.binding.titleText.performClick()
        }
        // For a June month the expected text is "Jun 10, 09 AM - Jun 14, 05 PM", with month names
        // in the default locale.
        val day = DateTimeFormatter.ofPattern("MMM dd", Locale.getDefault())
        assertEquals("${month.atDay(10).format(day)}, 09 AM - ${month.atDay(14).format(day)}, 05 PM",
            tab.binding.subtitleText.text.toString())
    }

    @Test
    fun anEmptySearchTextShowsTheRecentLocations() {
        val oslo = Gson().fromJson("""{"name":"Oslo","apicode":"OSL"}""", LocationListModel::class.java)
        // Oslo is written straight into Room on a separate thread that is joined, since Room by
        // default refuses queries on the main thread.
        Thread { AppDataBase.getInstance(RuntimeEnvironment.getApplication()).localDao.insertLocation(oslo) }.apply { start(); join() }
        bookingTab().binding.titleText.performClick()
        idle()
        follow(DestinationActivity4::class.java) { search ->
            fun recents() = search.secondAdapter.items.map { (it as LocationListModel).name }
            waitFor("the recent locations") { "Oslo" in recents() }
            search.binding.searchField.setText("Hel")
            idle(500)
            waitFor("places for Hel") { search.firstAdapter.itemCount > 0 }
            // Clearing the text must empty the first adapter again while the recents in the second
            // adapter and the content layout stay shown.
            search.binding.searchField.setText("")
            idle(500)
            assertEquals(0, search.firstAdapter.itemCount)
            assertTrue("Oslo" in recents())
            assertEquals(View.VISIBLE, search.binding.contentLayout.visibility)
            // Back closes the screen without a pick, which satisfies follow's finishing check.
            search.onBackPressed()
        }
    }

    @Test
    fun aDayBeforeTheFirstPickUpDayIsGreyAndCannotBePicked() {
        bookingTab().binding.subtitleText.performClick()
        idle()
        follow(CalendarActivity4::class.java) { calendar ->
            val past = calendar.defaultPickUpDate.minusDays(1)
            // The test is skipped unless the day before the default pick-up date falls in the
            // current month.
            assumeTrue(YearMonth.from(past) == YearMonth.now())
            val (pickUp, dropOff) = calendar.pickUpDate to calendar.dropOffDate
            val cell = dayCell(calendar.binding.calendarView, past.dayOfMonth)!!
            // That day is drawn in grey_past; clicking it leaves both dates unchanged and the
            // calendar open.
            assertEquals(calendar.getColor(R.color.grey_past), cell.findViewById<TextView>(R.id.calendarDayText)!!.currentTextColor)
            cell.performClick()
            idle()
            assertEquals(pickUp to dropOff, calendar.pickUpDate to calendar.dropOffDate)
            assertFalse(calendar.isFinishing)
            calendar.onBackPressed()
        }
    }

    /**
     * A registered user's form starts the search and ads sessions at the stand-in, shows the top
     * inline ad, whose link opens in a custom tab; search is logged and opens the results.
     */
    @Test
    fun withAUserIdTheFormStartsItsSessionsItsAdOpensInACustomTabAndSearchIsLogged() {
        val app = RuntimeEnvironment.getApplication()
        // The Facebook init provider is set up by hand and app-event logging is enabled in debug
        // mode, so the search event reaches ShadowLog.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.zennoto.rentalcars.FacebookInitProvider")
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        val prefs = app.getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE)
        // Written before the main screen is built: a user id, the HELSINKI pick-up place and a US
        // region with ads available on kayak.com; commit() writes synchronously, so the values are
        // in place first.
        prefs.edit().putInt("SESSION_USER_ID", 41).putString("pick_up_loc", HELSINKI)
            .putString("region_obj", """{"countryCode":"us","currencyCode":"USD","adsAvailability":true,"fullDomainName":"https://www.kayak.com/"}""").commit()
        val tab = bookingTab()
        // The session ids appear in preferences only after the server answers, so the test waits
        // for both and then for the inline ad dialog.
        waitFor("both sessions") { prefs.contains("session_id") && prefs.contains("session_id_ads") }
        waitFor("the inline ad") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Tapping the dialog's textView44 follows the ad link; the started intent carries the
        // custom-tabs session extra and the ad link with the pick-up id appended.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textView44)!!.performClick()
        val page = shadowOf(app).nextStartedActivity
        assertTrue(page.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertTrue(page.dataString!!, page.dataString!!.startsWith("https://www.kayak.com/in?ad=ad1-10001&pickup=10001&"))

        // Tapping detailText starts the search; "fb_mobile_search" must then appear in the
        // app-events log, and SearchMainActivity4 must be started.
        tab.binding.detailText.performClick()
        idle()
        assertTrue(ShadowLog.getLogs().any { it.tag.startsWith("FacebookSDK.AppEvents") && it.msg.contains("fb_mobile_search") })
        assertEquals(SearchMainActivity4::class.java.name, shadowOf(mainScreen.get()).nextStartedActivity.component!!.className)
    }
}
