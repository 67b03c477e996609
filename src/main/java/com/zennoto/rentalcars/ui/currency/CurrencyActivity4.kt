/*
 * Shows a searchable currency list bound to CurrencyViewModel. onCreate sets the status bar
 * colour, inflates the layout through data binding and attaches a FilterAdapter. It then wires the
 * view model's full and filtered currency lists, and the search box, to helper observers and a
 * text watcher. currencyChanged is set on back or retry, reported with the close event in onStop,
 * and then reset.
 */
package com.zennoto.rentalcars.ui.currency

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import app.ads.ObserverAdapter
import app.analytics.logAppClose
import app.databinding2.CurrencyBinding
import app.preferences.PreferenceStore
import app.region.RegionCallback
import ui.CurrencyObserver
import app.ui.FilterAdapter
import app.ui.InputWatcher
import app.ui.clicks.GeneratedActivityBase
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.RegionModel

class CurrencyActivity4 : GeneratedActivityBase(2), RegionCallback {

    companion object {

        /**
         * The same MODE value is passed to both the adapter and the search input watcher.
         */
        const val MODE = 0

    }

    lateinit var binding: CurrencyBinding
    lateinit var adapter: FilterAdapter
    lateinit var preferences: PreferenceStore
    val viewModel: CurrencyViewModel by viewModels()

    var currencyChanged = false

    override fun onRegionSelected(region: RegionModel?) {

    }

    override fun onRetry() {
        currencyChanged = true
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super, so the flag is true when onStop logs the close event that follows.
        currencyChanged = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)

        insetsController?.isAppearanceLightStatusBars = false

        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_currency)
        binding.viewModel = viewModel
        // Setting a lifecycle owner lets the binding observe the view model's LiveData and refresh
        // the views itself.
        binding.lifecycleOwner = this

        adapter = FilterAdapter(this, preferences, MODE)
        binding.recyclerView.adapter = adapter

        viewModel.currencyState.observe(this, ObserverAdapter(3, CurrencyObserver(this, 0)))
        viewModel.filteredState.observe(this, ObserverAdapter(3, CurrencyObserver(this, 1)))

        binding.searchInput.addTextChangedListener(InputWatcher(this, MODE))

    }

    override fun onStop() {
        super.onStop()
        logAppClose(this, "currency_screen", currencyChanged)
        // Reset so that a later stop reports no change unless another back press or retry happens
        // first.
        currencyChanged = false
    }

}
