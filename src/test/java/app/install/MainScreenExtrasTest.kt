/*
 * Launches MainActivity4 and checks what a new install meets: user registration tagged with the
 * install referrer source, retries of a failed registration, in-app updates and the notification
 * opt-in sheet. The tests inject updates through FakeAppUpdateManager set in updateManagerForTest.
 * They read and write the app's preference file directly, and settle pumps the main looper while
 * work on other threads finishes.
 */
package app.install

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.ui.main.MainActivity4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen's extras as a new user meets them, from the activity the app starts. */
@RunWith(RobolectricTestRunner::class)
class MainScreenExtrasTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE)
    /**
     * -1 means no user is registered. The getter re-reads the preferences on each access, so it
     * sees what the app has written since.
     */
    private val userId get() = prefs.getInt("SESSION_USER_ID", -1)

    @After
    fun noFakeStore() {
        // Cleared after every test so a fake update manager held in the static field does not leak
        // into later tests.
        MainActivity4.updateManagerForTest = null
    }

    /** The Play Store's referrer service, answering with the given referrer. */
    private fun playStoreReferrer(referrer: String) {
        // Installs the referrer service's package, declares the service and its bind intent
        // filter, and binds a stub whose one method returns a bundle with install_referrer set to
        // the given string.
        val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = service.packageName; versionCode = 80837300 })
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(service, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })
    }

    private fun launch() = Robolectric.buildActivity(MainActivity4::class.java).setup().get()

    /** Runs the main thread until the condition holds (the registration answers on other threads). */
    private fun settle(timeoutMs: Long = 10000, done: () -> Boolean) {
        // Polls until done returns true or the timeout passes. Called as settle(n) { false }, it
        // just lets n milliseconds pass, which shows that something did not happen.
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < end)
    }

    @Test
    fun firstLaunchRegistersTheUserFromItsSourceAndTheSecondDoesNotAgain() {
        // The device id the splash screen keeps (no advertising or DRM id can be had here).
        prefs.edit().putString("firebase_install_id", "fid-first").apply()
        playStoreReferrer("utm_source=facebook&utm_medium=cpc")
        launch()
        // The referrer's utm_source ends up saved under organic, and the server hands back a
        // positive user id.
        settle { userId != -1 }
        assertEquals("facebook", prefs.getString("organic", ""))
        val first = userId
        assertTrue(first > 0)
        // The app-set id the application loads at start goes with the registration.
        settle { prefs.getString("app_set_id", "") != "" }
        assertNotEquals("", prefs.getString("app_set_id", ""))

        // Another device id would get another user from the server, were it asked again.
        prefs.edit().putString("firebase_install_id", "fid-second").putString("organic", "").apply()
        // The second launch has a new device id and a cleared source. It must store the source
        // again yet keep the first user id, with 1.5 s more for a second registration to show up
        // if one were made.
        launch()
        settle { prefs.getString("organic", "") != "" }
        settle(1500) { false }
        assertEquals(first, userId)
    }

    @Test
    fun registrationThatFailsIsRetriedThreeTimesThenGivesUp() {
        // No device id can be had here (no Play services, installation id or DRM id): the server refuses.
        playStoreReferrer("utm_source=google&utm_medium=cpc")
        val activity = launch()
        // With no device id the server refuses. mutableState ends true and pendingCount ends at 3,
        // and no user id is saved.
        settle { activity.mainViewModel.mutableState.value != null }
        assertEquals(true, activity.mainViewModel.mutableState.value)
        assertEquals(3, activity.mainViewModel.pendingCount)
        assertEquals(-1, userId)
    }

    @Test
    fun updateOfPriorityFiveIsRequestedAsImmediate() {
        // A priority-5 update must open the immediate flow and not the flexible confirmation
        // dialog.
        val store = FakeAppUpdateManager(app).apply { setUpdateAvailable(2); setUpdatePriority(5) }
        MainActivity4.updateManagerForTest = store
        launch()
        settle { store.isImmediateFlowVisible }
        assertTrue(store.isImmediateFlowVisible)
        assertFalse(store.isConfirmationDialogVisible)
    }

    @Test
    fun lowerPriorityIsFlexibleAndRestartInstallsTheDownloadUnlessUpdatesAreOff() {
        val store = FakeAppUpdateManager(app).apply { setUpdateAvailable(2); setUpdatePriority(3) }
        MainActivity4.updateManagerForTest = store
        val activity = launch()
        // Priority 3 gets the flexible flow. Once the fake reports the download complete, a
        // RESTART snackbar action appears, and tapping it starts the install splash screen.
        settle { store.isConfirmationDialogVisible }
        assertFalse(store.isImmediateFlowVisible)
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        val snackbarAction = com.google.android.material.R.id.snackbar_action
        settle { activity.window.decorView.findViewById<View>(snackbarAction) != null }
        val restart = activity.window.decorView.findViewById<TextView>(snackbarAction)!!
        assertEquals("RESTART", restart.text.toString())
        restart.performClick()
        settle { store.isInstallSplashScreenVisible }
        assertTrue(store.isInstallSplashScreenVisible)

        // Setting in_app_update to false turns checks off, so even a priority-5 update opens no
        // immediate flow within half a second.
        prefs.edit().putString("in_app_update", "false").apply()
        val off = FakeAppUpdateManager(app).apply { setUpdateAvailable(2); setUpdatePriority(5) }
        MainActivity4.updateManagerForTest = off
        launch()
        settle(500) { false }
        assertFalse(off.isImmediateFlowVisible)
    }

    @Test
    fun skipOnTheNotificationOptInIsRemembered() {
        // With notifications disabled, the opt-in sheet shows on launch. Skip closes it and stores
        // notif_skip, and after a second launch the latest dialog is still the old sheet.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        launch()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.iv_Skip)!!.performClick()
        assertFalse(sheet.isShowing)
        assertTrue(prefs.getBoolean("notif_skip", false))
        launch()
        assertTrue(ShadowDialog.getLatestDialog() === sheet)
    }

    @Test
    fun enableOnTheOptInOpensTheAppsNotificationSettings() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = launch()
        val sheet = ShadowDialog.getLatestDialog()
        // Enable opens the system notification settings for this package and closes the sheet
        // without setting notif_skip.
        sheet.findViewById<View>(R.id.enableNotif)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(app.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertFalse(sheet.isShowing)
        assertFalse(prefs.getBoolean("notif_skip", false))
    }
}
