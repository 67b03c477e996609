package com.zennoto.rentalcars.ui.setting

import android.content.Context
import android.view.View
import android.widget.TextView
import app.callback.CallbackRouter
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.login.LoginActivity
import com.zennoto.rentalcars.ui.main.MainActivity4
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
import org.robolectric.shadows.ShadowToast

/**
 * The profile shows the signed-in user; signing out there signs out, saves the status and opens
 * the sign-in screen, which completes a sign-in (here one a test makes) or says why it failed.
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
        prefs.edit().putBoolean("user_signed_in", true).commit()

        val profile = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        assertEquals("Ada Lovelace", profile.requireViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("ada@example.com", profile.requireViewById<TextView>(R.id.tvEmail).text.toString())

        profile.requireViewById<View>(R.id.DeleteAccount).performClick()
        assertNull(auth.currentUser)
        assertFalse(prefs.getBoolean("user_signed_in", true))
        assertEquals(SignInActivity4::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        assertTrue(profile.isFinishing)
    }

    @Test
    fun signInScreenCompletesASignInOrShowsWhyNot() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        CallbackRouter(login, 5).onComplete(Tasks.forException<Any>(FirebaseAuthUserCollisionException("exists")))
        assertEquals("Account already exist, try facebook login", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)

        FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser("u1", "Ada Lovelace", "ada@example.com"))
        CallbackRouter(login, 5).onComplete(Tasks.forResult<Any>(null))
        assertTrue(prefs.getBoolean("user_signed_in", false))
        assertEquals(MainActivity4::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }
}
