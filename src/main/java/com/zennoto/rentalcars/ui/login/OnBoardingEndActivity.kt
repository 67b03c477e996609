/*
 * Last onboarding screen: its icon and button open MainActivity4 with CLEAR_TOP and SINGLE_TOP and
 * finish this screen, while back does the same with NEW_TASK and CLEAR_TOP. finishingToMain is
 * raised just before each of these exits, so that onStop can tell logAppClose whether the stop
 * came from leaving for the main screen, then clear it for the next stop.
 */
package com.zennoto.rentalcars.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zennoto.rentalcars.BuildConfig
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.main.MainActivity4
import logging.Logger
import app.databinding2.ImageButtonBindingBase
import app.analytics.logAppClose

class OnBoardingEndActivity : AppCompatActivity() {
    private lateinit var binding: ImageButtonBindingBase
    /**
     * Only set true right before leaving for MainActivity4; onStop reads it and then resets it.
     */
    @JvmField var finishingToMain = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finishingToMain = true
        val intent = Intent(this, MainActivity4::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding_end)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding_end)

        binding.icon.setOnClickListener {
            // In debug builds a tap does nothing and the screen stays open; the button below
            // follows the same rule.
            if (!BuildConfig.DEBUG) {
                finishingToMain = true
                val intent = Intent(this@OnBoardingEndActivity, MainActivity4::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
            }
        }

        binding.button.setOnClickListener {

            if (!BuildConfig.DEBUG) {
                finishingToMain = true
                val intent = Intent(this@OnBoardingEndActivity, MainActivity4::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The flag is read here and cleared next, so a later plain stop, such as the app going to
        // the background, is reported as not heading to main.
        logAppClose(this, "onboarding_screen", finishingToMain)
        finishingToMain = false
        Logger.log("onboarding_screen")
    }
}
