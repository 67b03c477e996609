/*
 * Shows the about screen with a dark status bar and logs an app-close event each time the screen
 * stops, noting whether Back caused the stop. backPressed is set in onBackPressed and cleared
 * after each log, so only the stop that follows a Back press reports true.
 */
package com.zennoto.rentalcars.ui.about

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import com.zennoto.rentalcars.R
import app.analytics.logAppClose
import app.databinding2.ImageTitleBinding
import app.locale2.LocaleActivity
import h4.FilterClickListener

class AboutActivity4 : LocaleActivity() {

    private var backPressed: Boolean = false

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Insets controller for the window; light status bar appearance off
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // False gives light status bar icons, which stay readable on the dark blue bar set next.
        windowInsetsController?.isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue)
        val imageTitleBinding = DataBindingUtil.setContentView<ImageTitleBinding>(
            this,
            R.layout.activity_about
        )
        imageTitleBinding.image.setOnClickListener(FilterClickListener(this, 0))
    }

    override fun onStop() {
        super.onStop()
        logAppClose(context = this, "about_us_screen", backPressed)
        backPressed = false
    }
}
