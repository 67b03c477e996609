/*
 * Lets the user set adult, child and infant counts and a cabin class for a flight search. The
 * adapter is seeded with the stored class and one row per PassengerTypes entry, while the counts
 * live in PassengerViewModel, whose error events are shown as toasts. Confirming stores a
 * Traveller built from the counts and the adapter's class back in preferences, returns it as the
 * "data" extra and finishes. As on the other flight screens, backPressed is logged with the close
 * event on each stop and then cleared.
 */
package com.zennoto.rentalcars.ui.flight.passengers

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.analytics.logAppClose
import app.analytics.setOnClickAction
import app.analytics.showToast
import app.databinding2.PassengerBindingBase
import app.flight.passengers.PassengerAdapterFactory
import app.flight.passengers.PassengerTypes
import app.preferences.PreferenceStore
import app.ui.clicks.GeneratedActivityBase
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.ClassEnum
import com.zennoto.rentalcars.dataprovider.Traveller

class PassengerActivity : GeneratedActivityBase(7) {

    companion object {
        private const val DEFAULT_INT = 0
    }

    lateinit var preferences: PreferenceStore

    private var binding: PassengerBindingBase? = null
    /**
     * True only between a back press and the next stop.
     */
    private var backPressed = false

    private val viewModel by viewModels<PassengerViewModel>()
    private val adapter by lazy { PassengerAdapterFactory() }

    override
    fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    override
fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_passenger)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        setContentView(binding?.root)

        val travelDetails = preferences.travellerDetails
        val classType = travelDetails.classType
        // Seeds the adapter with the saved class, which applyTravellerDetails later reads back
        // through getClassType.
        adapter.setClassType(classType)
        adapter.updatePassengerTyes()
        binding?.passengerList?.run {
            adapter = this@PassengerActivity.adapter
            setHasFixedSize(true)
        }
        // With this unset, a stop before any other action is not logged as a back close.
        backPressed = false
        // One row per PassengerTypes entry, in declaration order.
        adapter.submitList(PassengerTypes.entries.toList())

        viewModel.errorEvents.observe(this, Observer(::showError))

        binding?.confirmText?.setOnClickAction { applyTravellerDetails() }
        // Finishing here sets no result and leaves backPressed false, so this stop is logged with
        // false.
        binding?.backButton?.setOnClickAction { finish() }
    }

    private fun showError(resId: Int) {
        showToast(getString(resId))
    }

    private fun applyTravellerDetails() {
        with(viewModel) {
            // A null class from the adapter falls back to ECONOMY; null counts fall back to 1
            // adult, 0 children and 0 infants.
            adapter.getClassType()?.let { classType ->
                preferences.travellerDetails = Traveller(
                    adult = adults.get() ?: 1,
                    children = children.get() ?: 0,
                    infants = infants.get() ?: 0,
                    classType = classType
                )
            } ?: kotlin.run {
                preferences.travellerDetails = Traveller(
                    adult = adults.get() ?: 1,
                    children = children.get() ?: 0,
                    infants = infants.get() ?: 0,
                    classType = ClassEnum.ECONOMY
                )
            }
        }
        // The extra is read back from preferences after the write above, so the caller receives
        // what was just stored.
        setResult(RESULT_OK, Intent().putExtra("data", preferences.travellerDetails))
        finish()
    }

    override
    fun onStop() {
        super.onStop()
        logAppClose("flight_passenger_screen", backPressed)
        backPressed = false
    }
}
