/*
 * Shows the signed-in user's display name and email on a card layout, with two actions: the top
 * image closes the screen and the card signs the user out. Signing out ends the Firebase session,
 * stores a signed-out flag, opens the sign-in screen and closes this one. Each stop is logged as
 * an app close, marked by whether a back press caused it.
 */
package com.zennoto.rentalcars.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.logAppClose
import app.databinding2.CardItemBinding
import app.locale2.LocaleActivity
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.ui.signin.SignInActivity4
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

class EditProfileActivity : LocaleActivity(){

    /**
     * Set by onBackPressed and cleared in onStop, so only the stop that follows a back press is
     * logged as one.
     */
    @JvmField var backPressed: Boolean = false
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true

    }

    private lateinit var binding: CardItemBinding
    lateinit var auth: FirebaseAuth
    lateinit var preferences: SharedPrefsStore
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CardItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        auth = Firebase.auth

        // The sign-out flag below is written through this store into the private "M4_CarRental"
        // file.
        val sharedPreferences = getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE)
        preferences = SharedPrefsStore(sharedPreferences)

        val user = auth.currentUser

        // With no signed-in user, both text views keep whatever text the layout gives them.
        if (user != null) {
            binding.subtitleText.setText(user.displayName)
            binding.titleText.setText(user.email)
        }

        binding.imageView.setOnClickListener{
            this.finish()
        }

        binding.cardView.setOnClickListener{
            // Sign-out comes first, then the stored flag, so the flag is written only after the
            // session has ended.
            auth.signOut()
            preferences.saveUserSignInStatus(false)
            val intent = Intent(this, SignInActivity4::class.java)
            startActivity(intent)
            // Closes this screen so it is not left beneath the sign-in screen.
            finish()
        }

    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including the stop caused by finish() after either click.
        logAppClose(this, "edit_profile_screen", backPressed)
        backPressed = false
    }
}
