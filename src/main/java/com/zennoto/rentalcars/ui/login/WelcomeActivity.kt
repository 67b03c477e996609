/*
 * Welcome screen whose only action is a tap on the title view, which opens OnboardingActivity1
 * without finishing, so back returns here.
 */
package com.zennoto.rentalcars.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zennoto.rentalcars.R
import app.databinding2.TitleBinding

class WelcomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: TitleBinding = DataBindingUtil.setContentView<TitleBinding>(this, R.layout.activity_welcome)
        binding.titleView.setOnClickListener {
            val intent = Intent(this@WelcomeActivity, OnboardingActivity1::class.java)
            startActivity(intent)
        }
    }
}
