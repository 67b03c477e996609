/*
 * Checks the reminders scheduled when MainActivity4 goes to the background: an ad reminder built
 * from the saved ads and a local-deal reminder. Each reminder is an exact alarm whose
 * PendingIntent posts a notification on the reminder channel. The tests fire the alarms by sending
 * their operations, then read the posted notifications and their tap intents through Robolectric
 * shadows. They cover the once-a-day limit, the text shown when no pick-up place is saved, and the
 * exact-alarm settings screen opened when exact alarms are not allowed. The store is the
 * application's own SharedPrefsStore, so records written by the app can be read back.
 */
package com.zennoto.rentalcars.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.dataprovider.NotificationData
import com.zennoto.rentalcars.dataprovider.NotificationType
import com.zennoto.rentalcars.online.CarRentalBase
import com.zennoto.rentalcars.ui.ad.ShowAdActivity
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.zennoto.rentalcars.ui.searchmain.SearchMainActivity4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    private val app = RuntimeEnvironment.getApplication() as CarRentalBase
    private val prefs = app.preferences as SharedPrefsStore
    /**
     * Shadows of the real system services, so scheduled alarms and posted notifications can be
     * listed.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The ads a search on the booking tab leaves behind, then the user leaves the app. */
    private fun useAndLeaveTheApp() {
        prefs.saveAdsList(listOf(AdsData("Cars in Helsinki", "Compare local agencies", "AutoRentals", "AutoRentals",
            "inline", null, "in?ad=ad1", "s/impression?ad=ad1", "View deal", 1, null)))
        // pause() and stop() take the activity to the background, which is when the reminders are
        // scheduled; the ads must be saved before that.
        Robolectric.buildActivity(MainActivity4::class.java).setup().pause().stop()
    }

    @Test
    fun leavingTheAppSchedulesBothRemindersOnceADayAndEachPostsItsNotification() {
        // Exact alarms must be allowed here; the last test shows that nothing is scheduled
        // otherwise.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        useAndLeaveTheApp()
        val scheduled = alarms.scheduledAlarms
        assertEquals(2, scheduled.size)

        // Sending each alarm's PendingIntent fires it at once; idling the main looper then runs
        // the receiving code so the notifications get posted.
        scheduled.forEach { it.operation!!.send() }
        shadowOf(Looper.getMainLooper()).idle()
        val posted = notifications.allNotifications
        assertEquals(2, posted.size)
        assertTrue(posted.all { it.channelId == ReminderNotification.CHANNEL_ID })
        // Each content intent shows where a tap leads: one opens ShowAdActivity with the ad in the
        // "data" extra, the other opens SearchMainActivity4 with action FROM_NOTIF and a NORMAL
        // record.
        val opened = posted.map { shadowOf(it.contentIntent).savedIntent }
        val ad = opened.single { it.component!!.className == ShowAdActivity::class.java.name }
        assertEquals("Cars in Helsinki", (ad.getSerializableExtra("data") as NotificationData).ad!!.headline)
        val deal = opened.single { it.component!!.className == SearchMainActivity4::class.java.name }
        assertEquals("FROM_NOTIF", deal.action)
        assertEquals(NotificationType.NORMAL, (deal.getSerializableExtra("notificationData") as NotificationData).type)
        // Each shown reminder is marked in its own record.
        assertEquals(NotificationType.AD, prefs.getCallAdsNotif()!!.takeIf { it.isShown }!!.notifData!!.type)
        assertEquals(NotificationType.NORMAL, prefs.getCallLocalNotif()!!.takeIf { it.isShown }!!.notifData!!.type)

        // Back in the app and out again the same day: nothing more is scheduled.
        useAndLeaveTheApp()
        // The count stays at two after leaving the app a second time on the same day.
        assertEquals(2, alarms.scheduledAlarms.size)
    }

    @Test
    fun withNoPlaceSavedNoDailyReminderReadsNull() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // A third of the texts name the place: forty days would show one with near certainty.
        repeat(40) {
            // A new day: the last reminder was yesterday's.
            prefs.prefs.edit().putString("call_local_notif_today", LocalDate.now().minusDays(1).toString()).apply()
            Robolectric.buildActivity(MainActivity4::class.java).setup().pause().stop()
            alarms.scheduledAlarms.single().operation!!.send()
            shadowOf(Looper.getMainLooper()).idle()
            val shown = notifications.allNotifications.single().extras
            val text = "${shown.getCharSequence(Notification.EXTRA_TITLE)} ${shown.getCharSequence(Notification.EXTRA_BIG_TEXT)}"
            // Title and big text are joined and must not contain "null"; the message reports the
            // offending text.
            assertFalse(text, text.contains("null"))
        }
        // Confirms no pick-up place was saved at any point in the run.
        assertNull(prefs.getPickUpLoc())
    }

    @Test
    fun withoutExactAlarmAccessTheSettingsScreenOpensInstead() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        useAndLeaveTheApp()
        assertEquals(0, alarms.scheduledAlarms.size)
        // Started activities are drained in order until one carries the exact-alarm request
        // action; first() throws if none does. NEW_TASK is required to start an activity from a
        // non-activity context.
        val started = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.action == Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM }
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
