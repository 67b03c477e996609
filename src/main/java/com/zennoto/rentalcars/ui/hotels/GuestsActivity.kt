/*
 * Shows the guest selection screen bound to GuestsViewModel, which holds the counts as LiveData.
 * Messages that the view model posts to result appear as short toasts, and the submit and close
 * buttons are wired to GuestsClickListener with different modes. backPressed is set on back, then
 * read and cleared in onStop when the close is logged.
 */
package com.zennoto.rentalcars.ui.hotels

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.clicks.GeneratedActivityBase as ScopeBaseActivity
import com.zennoto.rentalcars.R
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.GuestSelectionBindingBase
import app.hotels.GuestsClickListener
import javax.inject.Inject
import app.preferences.PreferenceStore
import app.analytics.logAppClose

@AndroidEntryPoint
class GuestsActivity : ScopeBaseActivity(9) {
    @Inject
    lateinit var preferences: PreferenceStore
    var binding: GuestSelectionBindingBase? = null
    /**
     * Exposed as a plain field. onStop clears it after logging, so a later stop is not reported as
     * a back press.
     */
    @JvmField
    var backPressed = false
    val viewModel by viewModels<GuestsViewModel>()
    companion object {
        const val NO_SELECTION = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guests)
        binding?.setViewModel(viewModel)
        binding?.lifecycleOwner = this
        setContentView(binding?.root)
        window.statusBarColor = resources.getColor(R.color.dark_blue)

        // The steppers post a message here when a count is at its limit.
        viewModel.result.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        // Submit saves the guests and returns them; close returns nothing.
        binding?.submitButton?.setOnClickListener(GuestsClickListener(this, 1))

        binding?.closeButton?.setOnClickListener(GuestsClickListener(this, 0))
    }

    override fun onStop() {
        super.onStop()
        logAppClose("guest_selection_screen", backPressed)
        backPressed = false
    }

}
