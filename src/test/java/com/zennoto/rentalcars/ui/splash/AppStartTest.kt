/*
 * Launches the app as the launcher would and follows its start. The launcher intent must resolve
 * to the splash screen, and the application's set-up must have run. After two seconds of looper
 * time, the splash must have started the main screen with the region saved from the SIM country. A
 * second test checks that back on the splash keeps the main screen from being started.
 */
package com.zennoto.rentalcars.ui.splash

import android.app.NotificationManager
import android.os.Looper
import android.telephony.TelephonyManager
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.notification.ReminderNotification
import com.zennoto.rentalcars.online.CarRentalBase
import com.zennoto.rentalcars.ui.main.MainActivity4
import timber.log.Timber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsSplashThenMainWithTheRegionSaved() {
        val app = RuntimeEnvironment.getApplication() as CarRentalBase
        // A SIM country lets the start save its region without any other lookup.
        shadowOf(app.getSystemService(TelephonyManager::class.java)!!).setSimCountryIso("DE")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<android.app.Activity>
        val splash = Robolectric.buildActivity(type, launch).setup().get()
        assertTrue(splash is SplashActivity4)
        // The application's start: reminder channel, log tree, lifecycle callbacks counting the splash.
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(ReminderNotification.CHANNEL_ID))
        assertTrue(Timber.forest().any { it is Timber.DebugTree })
        // Exactly one activity start must have been counted by then, the splash's.
        assertEquals(1, app.startCount)

        // Two seconds of looper time covers the splash's delay before it starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity4::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val region = app.preferences.getRegionObj()!!
        assertEquals("de", region.countryCode)
        // Both the region's country code and the user's country code come from the SIM's "DE".
        assertEquals("de", region.userCountryCode)
        assertEquals("Germany", region.countryName)

        val main = Robolectric.buildActivity(MainActivity4::class.java, next).setup().get()
        assertEquals(4, main.pagerAdapterFragment.itemCount)
        // The main screen must have four pages, and the notification label "normal" must be saved
        // by its creation.
        assertEquals("normal", (app.preferences as SharedPrefsStore).getNotifLabel())
    }

    @Test
    fun backOnTheSplashLeavesWithoutOpeningTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity4::class.java).setup().get()
        // Back is pressed before the two seconds run out, so after they pass no activity may have
        // been started.
        splash.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
