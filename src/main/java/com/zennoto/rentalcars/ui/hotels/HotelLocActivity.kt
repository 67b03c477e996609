/*
 * Runs the destination search screen: the search field takes focus and opens the keyboard, and
 * typed text goes through a debounced listener to HotelLocClickHandler. Each list the view model
 * publishes in locations is also passed to a handler. Adapter item clicks and the empty-text view
 * use their own handler modes, while the back button only finishes. The view model seeds locations
 * with recent searches, so the list is filled before any query.
 */
package com.zennoto.rentalcars.ui.hotels

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.clicks.GeneratedActivityBase as ScopeBaseActivity
import com.zennoto.rentalcars.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.HotelLocationBinding
import app.hotels.DateFormatterFactory
import app.hotels.DestinationAdapter
import app.hotels.HotelLocClickHandler
import javax.inject.Inject
import app.preferences.PreferenceStore
import app.analytics.addDebouncedTextListener
import app.analytics.logAppClose
import app.analytics.setOnClickAction

@AndroidEntryPoint
class HotelLocActivity : ScopeBaseActivity(10) {

    @Inject
    lateinit var preferences: PreferenceStore
    private var binding: HotelLocationBinding? = null
    val adapter: DestinationAdapter by lazy(DateFormatterFactory.DESTINATION_ADAPTER as () -> DestinationAdapter)
    val viewModel by viewModels<HotelLocViewModel>()
    var backPressed = false

    companion object {
        const val NO_SELECTION = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hotel_loc)
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue)
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        setContentView(binding?.root)
        binding?.recyclerView?.adapter = adapter

        binding?.searchInput?.let {
            // The keyboard is requested only when focus was actually granted, and SHOW_IMPLICIT
            // makes it an implicit rather than forced request.
            val tookFocus = it.requestFocus()
            if (tookFocus) {
                val imm =
                    it.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm !== null) {
                    imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }

        // Observed with this activity as owner, so updates arrive only while the screen is
        // started, and the observer is removed on destroy.
        viewModel.locations.observe(this) {
            HotelLocClickHandler(this, 4)(it)
        }

        binding?.searchInput?.addDebouncedTextListener(this, HotelLocClickHandler(this, 0))

        binding?.backButton?.setOnClickAction {
            finish()
        }

        adapter.onItemClick = HotelLocClickHandler(this, 2)

        binding?.emptyText?.setOnClickAction(HotelLocClickHandler(this, 3))
    }

    override fun onStop() {
        super.onStop()
        logAppClose("hotel_search_screen", backPressed)
        backPressed = false
    }
}
