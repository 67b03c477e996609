package com.zennoto.rentalcars.ui.hotels

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.clicks.GeneratedActivityBase as ScopeBaseActivity
import com.zennoto.rentalcars.R
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import databinding.GuestSelectionBinding
import javax.inject.Inject
import app.preferences.PreferenceStore
import utils.logAppClose

@AndroidEntryPoint
class GuestsActivity : ScopeBaseActivity(9) {
    @Inject
    lateinit var preferences: PreferenceStore
    var binding: GuestSelectionBinding? = null
    private var backPressed = false
    private val viewModel by viewModels<GuestsViewModel>()
    companion object {
        const val NO_SELECTION = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding stays nullable, so every use below goes through a safe call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guests)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        setContentView(binding?.root)
        window.statusBarColor = resources.getColor(R.color.dark_blue)

        // Any value posted ends the screen with RESULT_OK. That includes the null posted by close,
        // which Gson serializes as the string "null", so callers must accept it.
        viewModel.result.observe(this) {
            setResult(Activity.RESULT_OK, Intent().putExtra("guestModel", Gson().toJson(it)))
            finish()
            finishAndRemoveTask()
        }

        binding?.submitButton?.setOnClickListener {
            // Copying guests into result triggers the observer above, which returns the choice.
            viewModel.mutableResult.value = viewModel.guests.value
        }

        binding?.closeButton?.setOnClickListener {
            viewModel.mutableResult.value = null
        }
    }

    override fun onStop() {
        super.onStop()
        logAppClose("guest_selection_screen", backPressed)
        backPressed = false
    }

}
