/*
 * Walks the onboarding screens with tap, which clicks a view, checks the class of the intent the
 * click started and builds that screen from it. Each step therefore starts from the real intent of
 * the step before. One test grants the notification permission first and goes from welcome to the
 * main screen. The other feeds NotificationActivity a denied permission result by hand and expects
 * the permission library's settings dialog holder to start.
 */
package com.zennoto.rentalcars.ui.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.zennoto.rentalcars.ui.settings.settingsRowIntent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity

/**
 * Onboarding runs welcome, the first page, the notification permission and the last page, and
 * ends on the main screen; a permission denied for good sends the user to the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * The cast-free return lets the chain below pass each built screen on as the next step's
     * source.
     */
    private fun <T : Activity> tap(from: Activity, view: Int, next: Class<T>): T {
        from.requireViewById<View>(view).performClick()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(next.name, intent.component!!.className)
        return Robolectric.buildActivity(next, intent).setup().get()
    }

    @Test
    fun onboardingWithPermissionEndsOnMainScreen() {
        // Granted up front; with the permission held, the notification screen's button leads
        // straight on to the last page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // No screen of the app starts the welcome screen: onboarding begins there.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val first = tap(welcome, R.id.textView91, OnboardingActivity1::class.java)
        val notification = tap(first, R.id.onboarding_next, NotificationActivity::class.java)
        val end = tap(notification, R.id.textView21, OnBoardingEndActivity::class.java)
        // The built main screen is not kept; the class check inside tap is the assertion.
        tap(end, R.id.textView21, MainActivity4::class.java)
    }

    @Test
    fun permanentDenialOpensAppSettings() {
        val notification = Robolectric.buildActivity(NotificationActivity::class.java, settingsRowIntent { it.settingItem4 }).setup().get()
        // The click asks for the permission; the answer is then delivered by hand with
        // DEFAULT_CODE.
        notification.requireViewById<View>(R.id.textView21).performClick()
        // A denied result for POST_NOTIFICATIONS makes the screen start the settings dialog holder
        // instead of moving on.
        notification.onRequestPermissionsResult(
            NotificationActivity.DEFAULT_CODE,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        val intent: Intent = shadowOf(notification).nextStartedActivity
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, intent.component!!.className)
    }
}
