/*
 * Shows a searchable list of locations for picking a departure or an arrival, chosen by the trip
 * type in the launching intent. The view model's location LiveData is observed through a
 * WelroNixCallback. Debounced search text, header clicks and list selections are each routed to
 * their own WelroNixCallback. setLocationDetail puts a picked location on the intent as the OK
 * result and finishes. The backPressed flag records a back press, an emptied search or a pick, and
 * onStop logs it with the close event and then clears it.
 */
package com.zennoto.rentalcars.ui.flight.destination

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.analytics.addDebouncedTextListener
import app.analytics.logAppClose
import app.analytics.setOnClickAction
import app.databinding2.FlightLocationBaseBinding
import app.flight.TripType
import welronix.SearchStateFactory
import welronix.WelroNixCallback
import app.preferences.PreferenceStore
import app.ui.clicks.GeneratedActivityBase
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.WelroNixModel

class WelroNixActivity : GeneratedActivityBase(6) {

    lateinit var preferences: PreferenceStore

    private var binding: FlightLocationBaseBinding? = null
    /**
     * Sent with the close event in onStop and reset there, so each stop reports only what happened
     * since the previous one.
     */
    var backPressed = false
    val viewModel = viewModels<WelroNixViewModel>()
    val adapter = lazy(SearchStateFactory)

    /**
     * Read from the launching intent on first use, with DEPARTURE passed as the fallback; the type
     * is nullable, which the title's else branch covers.
     */
    val locationType: Lazy<TripType?> = lazy { intent.getObject(Constant.LOCATION_TYPE, TripType.DEPARTURE) }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    override
fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flight_loc)
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue)
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel.value
        setContentView(binding?.root)

        // Any other trip type, including null, leaves the title empty.
        binding?.titleText?.text = when (locationType.value) {
            TripType.DEPARTURE -> getString(R.string.departure_location)
            TripType.ARRIVAL -> getString(R.string.arrival_location)
            else -> ""
        }

        binding?.destinationRecycler?.adapter = adapter.value
        binding?.searchInput?.let {
            // The keyboard is requested only if the search field actually took focus, so the
            // screen opens ready for typing.
            if (it.requestFocus()) {
                val imm =
                    it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        viewModel.value.locationsLiveData.observe(this, Observer(WelroNixCallback(this, 3)))

        binding?.headerImage?.setOnClickAction(WelroNixCallback(this, 0))

        binding?.searchInput?.addDebouncedTextListener(this) {
            // Clearing the search text makes the next stop log with true.
            if (it.isEmpty()) backPressed = true
            WelroNixCallback(this, 1).invoke(it)
        }

        adapter.value.setSelectionListener(WelroNixCallback(this, 2))
    }

    /**
     * Returns the location to the caller in the result intent; backPressed is set before finish so
     * the stop that follows is logged with true.
     */
    private fun setLocationDetail(welroNixModel: WelroNixModel, boolean: Boolean) {
        intent.putExtra(Constant.LOCATION_ITEM, welroNixModel)
        setResult(RESULT_OK, intent)
        backPressed = true
        finish()
    }

    override
    fun onStop() {
        super.onStop()
        logAppClose("flight_search_screen", backPressed)
        backPressed = false
    }
}
