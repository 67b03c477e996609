/*
 * Splash screen that gives the dark status bar light icons and starts asynchronous startup work.
 * It stores the Firebase installation id and the analytics app instance id in preferences, runs
 * region detection and fetches remote config. A fixed 2-second timer then opens the main screen
 * and closes the splash, whether or not that work has finished. A back press cancels the timer,
 * and a stop not caused by back is logged as a minimize.
 */
package com.zennoto.rentalcars.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.analytics.detectRegion
import logging.Logger
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import app.ui.clicks.GeneratedActivityBase
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.ktx.auth
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig

@SuppressLint("CustomSplashScreen")
class SplashActivity4 : GeneratedActivityBase(14) {

    private var backPressed: Boolean = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keeping one Runnable instance lets removeCallbacks cancel exactly the posted navigation.
     */
    private val loadingFinished = Runnable { onLoadingFinished() }
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
        // Without this removal, the main screen would still open two seconds later after the user
        // has left with back.
        handler.removeCallbacks(loadingFinished)

    }

    lateinit var preferences: PreferenceStore

    lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.let { decorView ->
            WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = false
        }

        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue)
        setContentView(R.layout.activity_splash)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Each of these writes casts preferences to SharedPrefsStore, and the cast throws if the
        // store is any other type. On failure nothing is stored.
        val installations = FirebaseInstallations.getInstance()
        // The installation id is the user registration's second choice of device id (AddUserWork).
        installations.id.addOnCompleteListener(OnCompleteListener { task ->
            if (task.isSuccessful) (preferences as SharedPrefsStore).prefs.edit().putString("firebase_install_id", task.result).apply()
        })

        val auth = Firebase.auth

        // The app instance id is kept for the user registration. Failure is logged and does not
        // block startup.
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnCompleteListener(OnCompleteListener { task ->
            if (task.isSuccessful) {
                val appInstanceId = task.result
                Log.d("SplashActivity4", "App Instance Id: $appInstanceId")
                (preferences as SharedPrefsStore).prefs.edit().putString("instance_id", appInstanceId).apply()
            } else {
                Log.e("SplashActivity4", "Error getting app instance id: ${task.exception}")
            }

        })

        // Region detection runs once now and again when the remote config fetch completes.
        detectRegion(applicationContext, preferences)


        // The delay is fixed and does not wait for the id lookups or the remote config fetch.
        val delay: Long = 2000
        (preferences as SharedPrefsStore).prefs.edit().putBoolean("remote_config_called", false).apply()
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        // The listener is scoped to this activity, so it is dropped if the activity stops before
        // the fetch completes. It fires on success and on failure alike.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            val handle = remoteConfig.getBoolean("full_ad_handle_enable")

            detectRegion(this, preferences)
        }
        handler.postDelayed(loadingFinished, delay)


    }

    private fun onLoadingFinished() {
        startActivity(Intent(this, MainActivity4::class.java))
        // Finishing keeps back on the main screen from returning to the splash.
        finish()
    }

    override fun onStop() {
        super.onStop()
        // A stop after a back press is not logged, and the flag is cleared for the next stop.
        if(!backPressed){
            val params = Bundle().apply {
                putString("type", "user_minimized")
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "splash_screen")
            }
            firebaseAnalytics.logEvent("app_close", params)
            Logger.log("Firebase Analytics: app_close event triggered with params: $params")
        }
        backPressed = false
    }
}
