/*
 * Drives the hotel tab end to end. Each test builds MainActivity4, switches to the hotel page and
 * taps the form's fields to open the destination, calendar and guests screens. It plays their
 * results back into the main screen, then checks what SharedPrefsStore holds and what the form
 * shows. tap, waitFor and returnTo carry the timing rules: a one-second gap between taps, polling
 * for answers from other threads, and delivering a finished screen's result.
 */
package app.hotels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DateFormats.SHORT_DATE_FORMAT
import app.preferences.SharedPrefsStore
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.FacebookInitProvider
import com.google.gson.Gson
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.DestinationModel
import com.zennoto.rentalcars.dataprovider.GuestModel
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.dataprovider.RegionModel
import com.zennoto.rentalcars.dataprovider.SelectDateModel
import com.zennoto.rentalcars.network.ApiService
import com.zennoto.rentalcars.network.Repository
import com.zennoto.rentalcars.network.ResultCallback
import com.zennoto.rentalcars.room_db.db.AppDataBase
import com.zennoto.rentalcars.ui.hotels.CalendarHotelActivity
import com.zennoto.rentalcars.ui.hotels.GuestsActivity
import com.zennoto.rentalcars.ui.hotels.HotelLocActivity
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.zennoto.rentalcars.user_session.body.AddUserBody
import com.zennoto.rentalcars.user_session.network.UserSessionRetrofitRepository
import com.zennoto.rentalcars.user_session.responses.AddUserResponse
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The hotel tab as a user reaches it from the main screen: destination search (the stand-in server
 * answers), dates, rooms and guests, the hand-off to the partner site, and clearing the history.
 */
@RunWith(RobolectricTestRunner::class)
class HotelTabTest {

    /**
     * Runs once before the class's tests so the destination search, user registration and session
     * calls get an answer.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Uses the same preference file name the app reads, so values the test writes reach the
     * screens, and the screens' writes reach the assertions.
     */
    private val store = SharedPrefsStore(app.getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE))

    @Before
    fun setUp() {
        // The app's own log tree (planted by the application), and the Facebook SDK started by
        // the provider the manifest declares, with its event log shown.
        Timber.plant(Timber.DebugTree())
        // Registering the provider under its authority starts the SDK the way app start does. The
        // debug flag and APP_EVENTS make the SDK log its events to ShadowLog, where the search
        // test looks for them.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.zennoto.rentalcars.FacebookInitProvider")
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        // The saved region supplies the currency, country and site the search deep link is built
        // from, so the deep-link assertion depends on these values.
        store.saveRegionObj(RegionModel("EUR", "fr", listOf("en"), "France", true, "Europe", true,
            "https://www.kayak.fr/", "€", "fr"))
    }

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh controller. The first
     * test later drives this same controller's lifecycle again.
     */
    private val screen = buildActivity(MainActivity4::class.java)

    /** The main screen with the hotel item of its bottom navigation selected, and the tab's form. */
    private fun hotelTab(): Pair<MainActivity4, View> {
        val main = screen.setup().get()
        // Selecting page_3 must move the pager to index 2 before the fragment's view is fetched;
        // single() fails unless exactly one HotelFragment is attached.
        tap(main.requireViewById(R.id.page_3))
        assertEquals(2, main.binding.pager.currentItem)
        return main to main.supportFragmentManager.fragments.filterIsInstance<HotelFragment>().single().requireView()
    }

    /** A tap a second after the last one (the app drops repeated taps within a second). */
    private fun tap(view: View) {
        // Advancing the main looper clock by a second first puts this tap outside the one-second
        // window, so back-to-back taps all register. Idling afterwards runs whatever the click
        // posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun text(view: View, id: Int) = view.requireViewById<TextView>(id).text.toString()

    private fun logged(tag: String, text: String) =
        ShadowLog.getLogs().any { it.tag.startsWith(tag) && it.msg.contains(text) }

    /** Runs the main looper until the condition holds (answers come from other threads). */
    private fun waitFor(condition: () -> Boolean) {
        // Allows up to 100 rounds of 100 ms of looper time plus a 50 ms real sleep, which gives
        // other threads time to post before the test fails with timed out.
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun <T : Activity> open(host: Activity, field: View, type: Class<T>): Pair<Intent, T> {
        tap(field)
        // The started intent must target the expected class. The screen is then built from that
        // same intent so it sees the extras the form sent.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return intent to buildActivity(type, intent).setup().get()
    }

    private fun returnTo(host: Activity, request: Intent, screen: Activity) {
        assertTrue(screen.isFinishing)
        // The screen must have finished itself. Its result code and intent are handed to the host,
        // and the idle lets the host's result handler run.
        shadowOf(host).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Taps a day of the month the calendar opens on. */
    private fun tapDay(calendar: CalendarHotelActivity, day: LocalDate) {
        // Takes the first calendarDayText that shows the day's number and taps its parent, the day
        // cell.
        val number = views(calendar.binding.calendarView)
            .first { it.id == R.id.calendarDayText && (it as TextView).text == day.dayOfMonth.toString() }
        tap(number.parent as View)
    }

    /** Two days in the month the calendar opens on (the one a week from now), from tomorrow on. */
    private fun stay(): Pair<LocalDate, LocalDate> {
        // Example: if a week from now is the 15th, the stay is the 14th to the 15th; if it is the
        // 1st, the stay is the 1st to the 2nd. Either way both days fall in the same month and are
        // at least six days away.
        val week = LocalDate.now().plusDays(7)
        return if (week.dayOfMonth > 1) week.minusDays(1) to week else week to week.plusDays(1)
    }

    /** A user the stand-in server knows, saved as the app saves it after registering. */
    private fun registeredUser(): Int {
        var id = -1
        // id stays -1 unless onSuccess runs. An error answer fails the test with the server's
        // message.
        runBlocking {
            UserSessionRetrofitRepository.dataManager.addUserData(app,
                AddUserBody("hotel-test-device", "android_id", "rentalcars", null, null, "organic"),
                object : ResultCallback<AddUserResponse> {
                    override fun <T> onSuccess(response: T) { id = (response as AddUserResponse).user_id!! }
                    override fun onError(errorCode: Int, message: String) = throw AssertionError(message)
                })
        }
        // Writing SESSION_USER_ID puts the id where the app reads it, which is why the deep link
        // carries it as enc_cid.
        store.prefs.edit().putInt("SESSION_USER_ID", id).apply()
        return id
    }

    private fun place(name: String) = Gson().fromJson("""{"displayname":"$name","entityKey":"place:$name"}""",
        DestinationModel::class.java)

    private fun history() = store.hotelRecentSearches!!.map { it.displayname }

    @Test
    fun searchParisTwoRoomsThreeAdultsOpensTheDeeplinkAndTheFormKeepsThem() {
        val (host, form) = hotelTab()

        // Typing the letters starts the destination search. The list fills once the server
        // answers, and its first row is expected to be Paris.
        val (locRequest, loc) = open(host, form.requireViewById(R.id.tvDestination), HotelLocActivity::class.java)
        loc.requireViewById<EditText>(R.id.textView11).setText("Par")
        val list = loc.requireViewById<RecyclerView>(R.id.desrecycler)
        waitFor { list.childCount > 0 }
        tap(list.getChildAt(0))
        // The pick travels in the result extra data. Once the host receives it, the pick is both
        // the stored destination and the only history entry.
        assertEquals("Paris, France", (shadowOf(loc).resultIntent.getSerializableExtra("data") as DestinationModel).displayname)
        returnTo(host, locRequest, loc)
        assertEquals("Paris, France", store.hotelDestination!!.displayname)
        assertEquals(listOf("Paris, France"), history())

        val (checkIn, checkOut) = stay()
        val (calRequest, cal) = open(host, form.requireViewById(R.id.tvDates), CalendarHotelActivity::class.java)
        tapDay(cal, checkIn)
        tapDay(cal, checkOut)
        tap(cal.binding.departureTitle)
        returnTo(host, calRequest, cal)
        assertEquals(SelectDateModel(checkIn, checkOut), store.hotelDateModel)

        val (guestsRequest, guests) = open(host, form.requireViewById(R.id.tvGuests), GuestsActivity::class.java)
        // From one room and two adults (the final assertion implies these starting values), one
        // tap on each add button gives two rooms and three adults.
        tap(guests.binding!!.roomAddButton)
        tap(guests.binding!!.adultAddButton)
        tap(guests.binding!!.submitButton)
        returnTo(host, guestsRequest, guests)
        assertEquals(GuestModel(rooms = 2, adults = 3, children = 0), store.hotelGuests)

        val user = registeredUser()
        // With every field set, the search opens a VIEW intent whose path holds the city,
        // check-in, check-out, adults, rooms and children in that order.
        tap(form.requireViewById(R.id.tvSearch))
        val tab = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://www.kayak.fr/in?a=YOUR_AFFILIATE_ID&encoder=27_1&enc_cid=$user&enc_pid=deeplink" +
            "&url=/hotels/Paris/$checkIn/$checkOut/3adults/2rooms/0children", tab.dataString)
        // The click is also logged by the app as exit_click, by the SDK as a search event, and
        // through a session call whose success is logged later, hence waitFor.
        assertTrue(logged("AppUtilsKt", "exit_click event triggered"))
        assertTrue(logged("FacebookSDK.AppEvents", "fb_mobile_search"))
        waitFor { logged("START_SESSION", "Success Response") }

        // back from the partner site, the form still shows the choices
        screen.pause().stop().restart().start().resume()
        // Going through pause to resume plays a return from the browser. The form must still show
        // the stored choices, with the dates joined by a bullet.
        assertEquals("Paris, France", text(form, R.id.tvDestination))
        assertEquals("${checkIn.format(SHORT_DATE_FORMAT)}  •  " +
            checkOut.format(SHORT_DATE_FORMAT), text(form, R.id.tvDates))
        assertEquals("2 Rooms, 3 Guests", text(form, R.id.tvGuests))
    }

    @Test
    fun aSameDayStayIsRefusedAndTheRoomStepperKeepsToItsLimits() {
        val (host, form) = hotelTab()
        val (_, cal) = open(host, form.requireViewById(R.id.tvDates), CalendarHotelActivity::class.java)
        val (day, _) = stay()
        // Tapping the same day twice gives a zero-night stay, so confirming shows the same-day
        // toast and the calendar stays open.
        tapDay(cal, day)
        tapDay(cal, day)
        tap(cal.binding.departureTitle)
        assertEquals(app.getString(R.string.error_hotel_same_day), ShadowToast.getTextOfLatestToast())
        assertFalse(cal.isFinishing)

        val (_, guests) = open(host, form.requireViewById(R.id.tvGuests), GuestsActivity::class.java)
        val binding = guests.binding!!
        // Rooms start at 1, so subtracting shows the minimum toast. Seven adds reach 8, and the
        // eighth add is refused with the maximum toast, leaving 8 shown.
        tap(binding.roomSubButton)
        assertEquals("Minimum 1 room required", ShadowToast.getTextOfLatestToast())
        repeat(8) { tap(binding.roomAddButton) }
        assertEquals("Maximum 8 rooms allowed", ShadowToast.getTextOfLatestToast())
        assertEquals("8", binding.tvRoom.text.toString())
    }

    @Test
    fun clearingEmptiesTheHotelHistoryOnly() {
        // Stores two hotel entries as JSON under hotel_history and one car location in the app's
        // database. Both stores are filled so the test can show that clearing empties only the
        // first.
        store.prefs.edit().putString("hotel_history", Gson().toJson(listOf("Rome", "Oslo").map(::place))).apply()
        val cars = Repository(ApiService.create(), AppDataBase.getInstance(app), app, store)
        runBlocking { cars.insertLocation(Gson().fromJson("""{"id":"1","displayname":"Helsinki"}""", LocationListModel::class.java)) }

        val (host, form) = hotelTab()
        val (_, loc) = open(host, form.requireViewById(R.id.tvDestination), HotelLocActivity::class.java)
        val list = loc.requireViewById<RecyclerView>(R.id.desrecycler)
        ShadowLooper.idleMainLooper()
        assertEquals(2, list.adapter!!.itemCount)
        tap(loc.requireViewById(R.id.tv_clear))
        // Clearing removes the key instead of storing an empty list, and getRecentLocation still
        // returns the car location.
        assertNull(store.prefs.getString("hotel_history", null))
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(listOf("Helsinki"), runBlocking { cars.getRecentLocation().first() }.map { it.displayname })
    }
}
