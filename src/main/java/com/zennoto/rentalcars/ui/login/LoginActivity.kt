/*
 * Builds a Google sign-in client that asks for an ID token and the email, and turns the legal
 * sentence into two tappable spans. The Google result comes back through onActivityResult under
 * DEFAULT_CODE, and its ID token becomes a Firebase credential whose completion goes to a
 * CallbackRouter. onLoginSuccess saves the signed-in flag before proceed opens the main screen and
 * finishes this one. onStop logs the close with navigatingAway and then resets it, so the flag
 * holds for one stop only.
 */
package com.zennoto.rentalcars.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.ads.ActivityBase
import app.analytics.logAppClose
import app.callback.CallbackRouter
import app.databinding2.SearchLocationBinding
import app.preferences.SharedPrefsStore
import app.ui.click.LoginClickListener
import app.ui.click.LoginLinkSpan
import app.ui.click.LoginNoopClickListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.main.MainActivity4

/**
 * The sign-in screen: Google sign-in (its account then signs in to Firebase, which
 * CallbackRouter kind 5 completes), or skip; the terms and privacy links under it.
 */
open class LoginActivity : ActivityBase(1) {

    companion object {
        /** The request code of the Google sign-in screen's result. */
        const val DEFAULT_CODE = 104
    }

    /**
     * These are set in onCreate; reading one before that throws, because they are lateinit.
     */
    lateinit var binding: SearchLocationBinding
    lateinit var auth: FirebaseAuth
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var preferences: SharedPrefsStore

    /** Set when the user leaves for another screen or page, read (and reset) in onStop. */
    @JvmField var navigatingAway = false
    @JvmField var signedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        auth = Firebase.auth
        preferences = SharedPrefsStore(getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE))
        // Asking for an ID token with the web client id is what puts an idToken on the account;
        // without it the Firebase credential below would have no token.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, options)

        binding.clearText.setOnClickListener(LoginClickListener(this, 0))
        binding.searchLayout.setOnClickListener(LoginClickListener(this, 1))
        binding.recentsLayout.setOnClickListener(LoginNoopClickListener())

        val terms = getString(R.string.terms)
        val privacy = getString(R.string.privacy_policy)
        val legal = getString(R.string.login_legal, terms, privacy)
        val text = SpannableString(legal)
        text.setSpan(LoginLinkSpan(this, 1), legal.indexOf(terms), legal.indexOf(terms) + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(LoginLinkSpan(this, 0), legal.indexOf(privacy), legal.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleText.text = text
        // Without a LinkMovementMethod the TextView does not hand taps to its spans.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google sign-in screen's result is handled here.
        if (requestCode != DEFAULT_CODE) return
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which lands in
            // the catch below.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            // The second argument is the access token, which is not needed next to an ID token.
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            @Suppress("UNCHECKED_CAST")
            val router = CallbackRouter(this, 5) as OnCompleteListener<AuthResult>
            // Passing the activity ties the listener to it, so the listener is removed when the
            // activity stops.
            auth.signInWithCredential(credential).addOnCompleteListener(this, router)
        } catch (e: ApiException) {
            showError(e.toString())
        }
    }

    /** Signed in: the status is saved and the app goes on. */
    fun onLoginSuccess() {
        // The flag is saved first, because proceed finishes this screen.
        preferences.saveUserSignInStatus(true)
        proceed()
    }

    fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** On to the main screen; this screen leaves the task. */
    fun proceed() {
        startActivity(Intent(this, MainActivity4::class.java))
        // Finishing drops this screen from the back stack, so Back from the main screen does not
        // come back here.
        finish()
    }

    override fun onStop() {
        super.onStop()
        logAppClose("login_screen", navigatingAway)
        // The reset keeps a later stop, such as the app going to the background, from counting as
        // leaving for another screen.
        navigatingAway = false
    }
}
