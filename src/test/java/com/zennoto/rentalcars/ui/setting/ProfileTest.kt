/*
 * Sets a user on FirebaseAuth and the user_signed_in flag, then opens the profile through the
 * settings tab's first row. It checks that the user's name and email are shown. The test then taps
 * the sign-out view and expects the user gone, the flag false, sign-in started and the profile
 * finishing. The After hook signs out, so the user set here is not left for later tests.
 */
package com.zennoto.rentalcars.ui.setting

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.settings.settingsRowIntent
import com.zennoto.rentalcars.ui.signin.SignInActivity4
import org.junit.After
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
import org.robolectric.annotation.Config

/**
 * The profile the settings tab opens for a signed-in user (here one a test sets) shows the user;
 * signing out there signs out, saves the status and opens the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun profileShowsTheUserAndSignsOut() {
        val auth = FirebaseAuth.getInstance()
        auth.updateCurrentUser(FirebaseUser("u1", "Ada Lovelace", "ada@example.com"))
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE)
        // commit writes at once, so the flag is in place before the screen is built.
        prefs.edit().putBoolean("user_signed_in", true).commit()

        val profile = Robolectric.buildActivity(EditProfileActivity::class.java, settingsRowIntent { it.settingItem1 }).setup().get()
        assertEquals("Ada Lovelace", profile.requireViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("ada@example.com", profile.requireViewById<TextView>(R.id.tvEmail).text.toString())

        // The DeleteAccount view is the one whose tap the test expects to sign out.
        profile.requireViewById<View>(R.id.DeleteAccount).performClick()
        assertNull(auth.currentUser)
        // The default is true, so false proves the flag was written and is not merely absent.
        assertFalse(prefs.getBoolean("user_signed_in", true))
        assertEquals(SignInActivity4::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        assertTrue(profile.isFinishing)
    }
}
