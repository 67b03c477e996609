/*
 * Follows an ad notification from posting to the page it opens. openAdNotification saves a region,
 * a Helsinki pick-up place and dates from tomorrow to two days later. It then posts an AD
 * notification with id 101 through the app's notification helper and builds ShowAdActivity from
 * the notification's tap intent. customTab waits until the activity starts an ACTION_VIEW intent,
 * because the link is only ready after background work. The tests check the ad's own link with the
 * pick-up id appended, and the search link used when no ad matches the place.
 */
package com.zennoto.rentalcars.ui.ad

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.preferences.SharedPrefsStore
import com.google.gson.Gson
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.dataprovider.NotificationData
import com.zennoto.rentalcars.dataprovider.NotificationType
import com.zennoto.rentalcars.dataprovider.RegionModel
import com.zennoto.rentalcars.dataprovider.SelectedDateModel
import com.zennoto.rentalcars.online.CarRentalBase
import com.zennoto.rentalcars.ui.main.MainActivity4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ShowAdActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    private val app = RuntimeEnvironment.getApplication() as CarRentalBase
    private val prefs = app.preferences as SharedPrefsStore
    private val tomorrow = LocalDate.now().plusDays(1)

    /** The ad notification as the reminder posts it, for an ad of a search in Helsinki (kayak id 10001). */
    private fun openAdNotification(kayakId: String): ShowAdActivity {
        prefs.saveRegionObj(RegionModel("EUR", "fi", listOf("en"), "Finland", true, "Europe", true, "https://www.kayak.com/", "€", "fi"))
        // The kayak id appears in the place's id field with a "c" prefix and again in its own
        // field; this argument is the only difference between the two tests.
        prefs.savePickUpLoc(LocationListModel(0, "c$kayakId", null, "city", null, null, null, null, null, null, null, kayakId, "city", "Helsinki"))
        // The dates are stored as JSON under "date_model", written straight to the preferences.
        prefs.prefs.edit().putString("date_model", Gson().toJson(SelectedDateModel("$tomorrow", "${tomorrow.plusDays(2)}", "10am", "10am"))).apply()
        val ad = AdsData("Cars in Helsinki from $tomorrow", "Compare local agencies", "AutoRentals", "AutoRentals", "inline",
            null, "in?ad=ad1-10001", "s/impression?ad=ad1-10001", "View deal", 1, null)
        val data = NotificationData("Cars in Helsinki from $tomorrow", "Compare local agencies", null, ad.deepLink, null, ad,
            null, 101, NotificationType.AD, null, 300000L)
        app.notification.showAdNotif(data)
        // Notification 101 is read back from the notification manager's shadow; its content intent
        // is what a tap would start.
        val tapped = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(101).contentIntent).savedIntent
        return Robolectric.buildActivity(ShowAdActivity::class.java, tapped).setup().get()
    }

    private fun customTab(activity: ShowAdActivity): Intent {
        // The wait is bounded by 15 s of wall time. Three seconds of looper time first run any
        // delayed start; the loop then keeps idling and peeks, without consuming, for an
        // ACTION_VIEW start, and throws an AssertionError if none comes.
        val end = System.currentTimeMillis() + 15_000
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).peekNextStartedActivity()?.let { if (it.action == Intent.ACTION_VIEW) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no custom tab opened")
    }

    @Test
    fun theAdNotificationOpensItsAdInACustomTabAndBackReturnsToTheMainScreen() {
        val activity = openAdNotification("10001")
        assertEquals("Cars in Helsinki from $tomorrow", activity.viewModel.title.get())
        val tab = customTab(activity)
        // The tab is addressed to the Chrome package.
        assertEquals("com.android.chrome", tab.`package`)
        assertTrue(tab.dataString!!.startsWith("https://www.kayak.com/in?ad=ad1-10001&pickup=10001"))
        // Opening the ad stores "local" as the notification label.
        assertEquals("local", prefs.notifLabel)

        // The peeked custom-tab intent is still queued, so it is read off here; the next read then
        // gives what back starts.
        shadowOf(activity).nextStartedActivity
        activity.onBackPressed()
        assertEquals(MainActivity4::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withNoAdsForThePlaceTheAutoRentalsSearchOpens() {
        val activity = openAdNotification("99999")
        val tab = customTab(activity)
        // With kayak id 99999 no ad matches, and the link is an autorentals.com search instead.
        assertTrue(tab.dataString!!.startsWith("https://www.autorentals.com/cars/search?cid=98001"))
    }
}
