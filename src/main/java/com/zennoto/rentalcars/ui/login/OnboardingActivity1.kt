package com.zennoto.rentalcars.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zennoto.rentalcars.R

/**
 * The onboarding page after the welcome: what the app does; next asks for notifications.
 */
class OnboardingActivity1 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding1)
        findViewById<View>(R.id.onboarding_next)!!.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
    }
}
