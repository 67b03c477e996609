/*
 * Opens the settings tab of a freshly built main screen, taps rows in turn and reads the class of
 * the activity each tap starts. The account row is tapped before and after a user is set, so both
 * of its targets are checked. The test ends by confirming sign-out in its sheet. The After hook
 * signs out, so no user is left for later tests.
 */
package com.zennoto.rentalcars.ui.settings

import android.os.Looper
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.about.AboutActivity4
import com.zennoto.rentalcars.ui.currency.CurrencyActivity4
import com.zennoto.rentalcars.ui.login.LoginActivity
import com.zennoto.rentalcars.ui.login.NotificationActivity
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.zennoto.rentalcars.ui.region.RegionActivity4
import com.zennoto.rentalcars.ui.setting.EditProfileActivity
import com.zennoto.rentalcars.ui.signin.SignInActivity4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import settings.SettingsFragment

/**
 * Each row of the settings tab opens its screen; the account row opens the profile of a signed-in
 * user and sign-in otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun rowsOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity4::class.java).setup().get()
        main.findViewById<View>(R.id.page_4)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        // Each call idles the looper and takes the next recorded start, so every assertion below
        // sees the intent of its own tap.
        fun open(row: View): String {
            row.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(main).nextStartedActivity.component!!.className
        }
        with(tab.binding) {
            assertEquals(RegionActivity4::class.java.name, open(settingItem2))
            assertEquals(CurrencyActivity4::class.java.name, open(settingItem3))
            assertEquals(NotificationActivity::class.java.name, open(settingItem4))
            assertEquals(AboutActivity4::class.java.name, open(settingItem7))
            // The order matters: with no user set yet, the account row must open sign-in.
            assertEquals(SignInActivity4::class.java.name, open(settingItem1))
            FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser("u1", "Ada Lovelace", "ada@example.com"))
            // Once a user is set, the same row must open the profile instead.
            assertEquals(EditProfileActivity::class.java.name, open(settingItem1))
            // Sign-out asks in a sheet; its tap signs out and opens sign-in.
            settingItem19.performClick()
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            // Finds the confirm view by its sign_out text in the sheet's decor view; single()
            // throws on none or several.
            val confirm = ArrayList<View>().also { sheet.findViewsWithText(it, main.getString(R.string.sign_out), View.FIND_VIEWS_WITH_TEXT) }
            confirm.single().performClick()
            assertNull(FirebaseAuth.getInstance().currentUser)
            // After this sign-out the screen started is LoginActivity, not the SignInActivity4 the
            // account row opened.
            assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }
}
