/*
 * Runs a filter screen that edits the FilterModel2 passed in under "filterData" and returns it
 * with result code 100 when the user applies it. onCreate hands the model to the view model and
 * fills the two option lists (car classes and policies). It also builds a list of section titles
 * from whichever model lists have entries, and sets up a price range bar whose thumbs are indices
 * into the model's formatted price values. User actions reach the activity through three routes:
 * selection codes from the view model, the FilterListener callbacks, and the suppliers screen's
 * result. Each reset method clears the selected flag on one model list in place and then refreshes
 * whatever shows that list. analyticsPending gathers some of these events between stops, and
 * onStop reports it.
 */
package com.zennoto.rentalcars.ui.filter

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.FilterModel2
import com.zennoto.rentalcars.dataprovider.OptionModel
import com.zennoto.rentalcars.ui.suppliers.SuppliersActivity4
import app.analytics.logAppClose
import app.callback.CallbackRouter
import app.ui.clicks.GeneratedActivityBase as BaseActivity
import app.welnono.DealListAdapter
import app.ui.FilterAdapter
import logging.Logger
import app.filter.FilterListener
import n4.PriceRangeChangeListener
import app.databinding2.FilterActivityBinding

class FilterActivity4 : BaseActivity(4), FilterListener {
    /**
     * Stays null if the extra is missing or is not a FilterModel2; every list read below then
     * falls back to empty, and the reset methods leave nothing to clear.
     */
    @JvmField var filterModel: FilterModel2? = null
    /**
     * Set by opening suppliers, by resetting car classes and by back press; onStop reports it and
     * clears it, so each stop covers only events since the last one.
     */
    private var analyticsPending = false
    lateinit var binding: FilterActivityBinding

    lateinit var carClassAdapter: DealListAdapter
    private lateinit var policyAdapter: DealListAdapter
    lateinit var titleAdapter: FilterAdapter
    val viewModel: FilterViewModel by viewModels()
    /**
     * Created as a field initializer because result launchers must be registered before the
     * activity reaches the started state.
     */
    private val suppliersLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            val status = result.data?.getStringExtra("status")
            // A reset reported by the suppliers screen clears agency selections here before the
            // result is routed on.
            if (status == FilterViewModel.FILTER_RESET) {
                resetAgency()
            }
            // The chosen options of the section come back with result 100 (CallbackRouter kind 4).
            CallbackRouter(this, 4).onActivityResult(result)




        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status bar icons are drawn light so they contrast with the dark blue bar color set next.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue)

        filterModel = intent.getSerializableExtra("filterData") as? FilterModel2


        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter)
        // The view model gets this same reference, so the layout and applyCounts work on the model
        // the activity edits.
        viewModel.filterModel = filterModel
        binding.setViewModel(viewModel)
        // Needed for the bound layout to follow the view model's LiveData.
        binding.lifecycleOwner = this


        val carclasslist = filterModel?.carClass ?: listOf()
        val policieslist = filterModel?.policies ?: listOf()

        carClassAdapter = DealListAdapter(this, "car")
        binding.primaryOptionsView.adapter = carClassAdapter
        carClassAdapter.setItems(carclasslist)
        // The car class list starts collapsed; selection code 2 toggles it.
        carClassAdapter.expanded = false
        carClassAdapter.notifyDataSetChanged()
        viewModel.updatePrimaryOptions(carclasslist)

        policyAdapter = DealListAdapter(this, "policy")
        binding.secondaryOptionsView.adapter = policyAdapter
        policyAdapter.setItems(policieslist)
        viewModel.updateSecondaryOptions(policieslist)


        val nonAirportLocations = filterModel?.pickUpNonAirportLocation ?: listOf()
        val airportLoationsList = filterModel?.pickUpAirportLocation ?: listOf()
        val agencyList = filterModel?.agency ?: listOf()
        val optionsList = filterModel?.features ?: listOf()
        val booksitesList = filterModel?.sites ?: listOf()

        // The locations title is added only when both the airport and non-airport pickup lists
        // have entries; each other title needs just its own list. Example: three agencies, no
        // features and one site give suppliers then booksites.
        val availableFilters = ArrayList<String>()

        if (nonAirportLocations.isNotEmpty() && airportLoationsList.isNotEmpty())
            availableFilters.add(getString(R.string.locations))
        if (agencyList.isNotEmpty())
            availableFilters.add(getString(R.string.suppliers))
        if (optionsList.isNotEmpty())
            availableFilters.add(getString(R.string.options))
        if (booksitesList.isNotEmpty())
            availableFilters.add(getString(R.string.booksites))

        titleAdapter = FilterAdapter(this)
        binding.recyclerTitle.adapter = titleAdapter
        titleAdapter.setFilter(filterModel)
        // Clearing first makes the adapter hold exactly the computed titles.
        titleAdapter.items.clear()
        titleAdapter.items.addAll(availableFilters)
        titleAdapter.notifyDataSetChanged()

        // Any exception while setting up the price bar is printed and onCreate goes on, so the
        // selection observer below is still registered.
        try {
            filterModel?.prices?.apply {
                var selectedVal = 0
                // The bar works on indices, not prices: five formatted values give a range of 0 to
                // 4, with thumbs at 0 and 4 unless the model stores selectedVal or selectedValMax.
                var selectedVal2 = (formattedValues?.size ?: 0) - 1

                Logger.log("formatedvalues = ${formattedValues}")
                Logger.log("formatedvalues = ${formattedValues?.size}")
                binding.rangeseekbar.max = (formattedValues?.size ?: 0) - 1

                filterModel?.prices?.selectedVal?.let {
                    selectedVal = it
                }
                filterModel?.prices?.selectedValMax?.let {
                    selectedVal2 = it
                }

                binding.rangeseekbar.setProgress(selectedVal, selectedVal2)

                binding.txtMin.text = formattedValues?.get(selectedVal) ?: ""
                binding.txtMax.text = formattedValues?.get(selectedVal2) ?: ""

                // The listener receives both the activity and the prices object that this block
                // runs on.
                binding.rangeseekbar.setOnRangeSeekBarChangeListener(PriceRangeChangeListener(this@FilterActivity4,this@apply))

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each code names the control that sent it: 2 shows more or fewer car classes, 3 applies
        // the filter and returns it, 4 resets it all, 5 to 8 reset one part, and any other closes.
        viewModel.selection.observe(this) {
            when (it) {
                2 -> {
                    carClassAdapter.expanded = !carClassAdapter.expanded
                    carClassAdapter.notifyDataSetChanged()
                }
                3 -> {
                    // Returns the same model object, carrying every selection changed in place on
                    // this screen.
                    setResult(100, Intent().putExtra("filterData", filterModel))
                    finish()
                }
                4 -> {
                    // A full reset clears every selection list, moves the thumbs to the full range
                    // and then restores the default counts.
                    resetCarClass(); resetPolicies(); resetLocations(); resetAgency(); resetFeatures(); resetSites()
                    resetSeekBarRange(); applyCounts()
                }
                5 -> resetCarClass()
                6 -> applyCounts()
                7 -> resetSeekBarRange()
                8 -> resetPolicies()
                else -> finish()
            }
        }
    }

    /**
     * Sets passengers and bags to the first entry of each values list, or to 1 when that list is
     * empty or missing; for example, passenger values 2, 4, 5 give 2. Both the model's selectedVal
     * and the view model's LiveData get the value, then the steppers are refreshed.
     */
    fun applyCounts() {
        var passengerscount = viewModel.filterModel?.passengers?.values ?: emptyList()
        var bagCount = viewModel.filterModel?.bags?.values ?: emptyList()
        val passScount = if (passengerscount.isEmpty()) 1 else passengerscount[0]
        val bagScount = if (bagCount.isEmpty()) 1 else bagCount[0]
        viewModel.filterModel?.bags?.selectedVal = bagScount
        viewModel?.filterModel?.passengers?.selectedVal = passScount

        viewModel.passengerCount.value = passScount
        viewModel.bagCount.value = bagScount
        Logger.log("countfilter = ${viewModel.bagCount} - ${viewModel.passengerCount}")

        viewModel.updateStepperState()
    }


    /**
     * The section text is compared with localized strings, so an unmatched section does nothing.
     */
    override fun onFilterSectionClicked(section: String?) {


        if (section == getString(R.string.car_type)) {
            resetCarClass()

        } else if (section == getString(R.string.locations)) {
            resetLocations()

        } else if (section == getString(R.string.suppliers)) {
            resetAgency()

        } else if (section == getString(R.string.options)) {
            resetFeatures()

        } else if (section == getString(R.string.booksites)) {
            resetSites()
        }

    }


    /**
     * "car" is the tag given to carClassAdapter; any other tag, "policy" included, updates the
     * secondary options.
     */
    override fun onOptionsChanged(list: ArrayList<OptionModel>, title: String) {
        if (title == "car") {


            viewModel.updatePrimaryOptions(list)
        } else {
            viewModel.updateSecondaryOptions(list)
        }
    }

    /**
     * The suppliers screen gets the model and the tapped item; its answer comes back through
     * suppliersLauncher.
     */
    override fun openSuppliers(item: String?) {
        analyticsPending = true
        val i = Intent(this, SuppliersActivity4::class.java)
        i.putExtra("filterData", filterModel)
        i.putExtra("item", item)
        suppliersLauncher.launch(i)
    }


    /**
     * Clears both pickup location lists in place, writes them back to the model and passes the
     * model to the title adapter again.
     */
    fun resetLocations() {
        val pickUpAirportLoationsList = filterModel?.pickUpAirportLocation ?: listOf()
        val pickUpnonAirportLoationsList = filterModel?.pickUpNonAirportLocation ?: listOf()
        pickUpAirportLoationsList.forEach {
            it.selected = false
        }
        pickUpnonAirportLoationsList.forEach {
            it.selected = false
        }
        filterModel?.pickUpAirportLocation = pickUpAirportLoationsList
        filterModel?.pickUpNonAirportLocation = pickUpnonAirportLoationsList
        titleAdapter.setFilter(filterModel)
    }

    /**
     * Same pattern as resetLocations, for book sites.
     */
    fun resetSites() {
        val booksitelist = filterModel?.sites ?: listOf()
        booksitelist.forEach {
            it.selected = false
        }

        filterModel?.sites = booksitelist
        titleAdapter.setFilter(filterModel)
    }

    /**
     * Same pattern as resetLocations, for features.
     */
    fun resetFeatures() {
        val featureList = filterModel?.features ?: listOf()
        featureList.forEach {
            it.selected = false
        }

        filterModel?.features = featureList
        titleAdapter.setFilter(filterModel)
    }

    /**
     * Same pattern as resetLocations, for agencies; also called when the suppliers screen reports
     * a reset.
     */
    fun resetAgency() {
        val agencyList = filterModel?.agency ?: listOf()
        agencyList.forEach {
            it.selected = false
        }

        filterModel?.agency = agencyList
        titleAdapter.setFilter(filterModel)
    }

    /**
     * Unlike the title-section resets, this refreshes its own adapter and the view model's
     * secondary options.
     */
    fun resetPolicies() {
        val policieslist = filterModel?.policies ?: listOf()
        policieslist.forEach {
            it.selected = false
        }

        filterModel?.policies = policieslist
        policyAdapter.setItems(policieslist)
        viewModel.updateSecondaryOptions(policieslist)
    }


    /**
     * Also collapses the list again and sets the analytics flag.
     */
    fun resetCarClass() {
        analyticsPending = true
        val carclasslist = filterModel?.carClass ?: listOf()

        carclasslist.forEach {
            it.selected = false
        }
        filterModel?.carClass = carclasslist
        carClassAdapter.setItems(carclasslist)
        carClassAdapter.expanded = false
        carClassAdapter.notifyDataSetChanged()
        viewModel.updatePrimaryOptions(carclasslist)
    }

    /**
     * Moves the thumbs to 0 and the bar's max, the full index range.
     */
    fun resetSeekBarRange() {
        binding.rangeseekbar.setProgress(
            0,
            binding.rangeseekbar.max
        )

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super, which is fine because onStop runs later and still reads the flag.
        analyticsPending = true
    }

    override fun onStop() {
        super.onStop()
        // The flag is cleared after each report so the next stop starts fresh.
        logAppClose("filter_screen", analyticsPending)
        analyticsPending = false
    }

    companion object {
        const val defaultPosition = 0
    }
}
