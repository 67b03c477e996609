package com.zennoto.rentalcars.ui.about

import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zennoto.rentalcars.R
import app.analytics.logAppClose
import app.databinding2.ImageTitleBinding
import app.locale2.LocaleActivity
import g0.h_2
import h4.FilterClickListener
import m9.e_2
import p3.c_2
import q0.o2_2
import q0.p2_2

class AboutActivity4 : LocaleActivity() {

    private var backPressed: Boolean = false

    /**
     * The flag is set before onStop runs for this finish, so that stop is logged as a back press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Insets controller for the window; light status bar appearance off
        val keyboardController = c_2(window.decorView)
        val windowInsetsController: e_2
        // API 30 and above wrap the platform insets controller; older versions use the
        // window-based fallback.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = p2_2(window.insetsController, keyboardController)
            windowInsetsController = controller
            controller.l = window
        } else {
            windowInsetsController = o2_2(window, keyboardController)
        }
        windowInsetsController.X(false)
        window.statusBarColor = h_2.getColor(this, R.color.dark_blue)
        val imageTitleBinding = DataBindingUtil.setContentView<ImageTitleBinding>(
            this,
            R.layout.activity_about
        )
        imageTitleBinding.image.setOnClickListener(FilterClickListener(this, 0))
    }

    override fun onStop() {
        super.onStop()
        logAppClose(context = this, "about_us_screen", backPressed)
        // Reset so a later stop without a back press is not logged as one.
        backPressed = false
    }
}
