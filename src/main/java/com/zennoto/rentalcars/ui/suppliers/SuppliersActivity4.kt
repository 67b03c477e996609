/*
 * Shows one section of the filter options in a FilterModel2 passed in the intent. The section is
 * chosen by the "item" string. Car types, suppliers, options and booksites fill the first list
 * only. Locations split non-airport and airport entries across two lists and hide any empty one
 * with its heading. The result is set before any click, so every way out returns the same filter
 * object and item.
 */
package com.zennoto.rentalcars.ui.suppliers

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import app.analytics.logAppClose
import app.databinding2.CategoryListBinding
import app.welnono.DealListAdapter
import android.content.Intent
import app.filter.FilterListener
import com.zennoto.rentalcars.dataprovider.OptionModel
import app.locale2.LocaleActivity
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.FilterModel2

class SuppliersActivity4 : LocaleActivity(), FilterListener {
    private lateinit var binding: CategoryListBinding
    private lateinit var suplierAdapter: DealListAdapter
    private lateinit var suplierAdapter2: DealListAdapter
    /**
     * Null when the extra is missing or is not a FilterModel2, because as? yields null. Each
     * section then shows an empty list.
     */
    var filterData: FilterModel2? = null
    /**
     * Falls back to empty when the "item" extra is missing.
     */
    var selectedItem: String = ""

    private var backPressed: Boolean = false
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowInsetsControllerCompat(window ,window.decorView).let { controller ->
            controller.isAppearanceLightStatusBars = false
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue)

        // Retrieve data from intent
        filterData = intent.getSerializableExtra("filterData") as? FilterModel2
        // Without this extra, no branch of the when below matches and both lists stay empty.
        selectedItem = intent.getStringExtra("item") ?: ""

        // Set up data binding and layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suppliers)

        suplierAdapter = DealListAdapter(this, "policy")
        // The second adapter receives items only in the locations branch. In every other section
        // the lower list stays empty.
        suplierAdapter2 = DealListAdapter(this, "policy")

        binding.categoryRecycler.adapter = suplierAdapter
        binding.subcategoryRecycler.adapter = suplierAdapter2

        // Matching uses localized string resources, so the caller must pass the resource text in
        // the current locale. A value that matches no branch shows nothing.
        when (selectedItem) {
            getString(R.string.car_type) -> {
                suplierAdapter.setItems(filterData?.carClass ?: emptyList<OptionModel>())
            }
            getString(R.string.locations) -> {
                val nonAir = filterData?.pickUpNonAirportLocation ?: emptyList()
                val airport = filterData?.pickUpAirportLocation ?: emptyList()
                // For example, with 0 non-airport and 3 airport entries, the first heading and
                // list are hidden and only the airport section shows.
                if(nonAir.isEmpty()){
                    binding.titleText.visibility = View.GONE
                    binding.categoryRecycler.visibility = View.GONE
                } else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.categoryRecycler.visibility = View.VISIBLE
                }
                if(airport.isEmpty()){
                    binding.subtitleText.visibility = View.GONE
                    binding.subcategoryRecycler.visibility = View.GONE
                } else {
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subcategoryRecycler.visibility = View.VISIBLE
                }
                // Both adapters are given their lists even when empty, so the hidden lists hold no
                // items.
                suplierAdapter.setItems(nonAir)
                suplierAdapter2.setItems(airport)
            }
            getString(R.string.suppliers) -> {
                suplierAdapter.setItems(filterData?.agency ?: emptyList<OptionModel>())
            }
            getString(R.string.options) -> {
                suplierAdapter.setItems(filterData?.features ?: emptyList<OptionModel>())
            }
            getString(R.string.booksites) -> {
                suplierAdapter.setItems(filterData?.sites ?: emptyList<OptionModel>())
            }
        }

        // The options are ticked in filterData itself, which goes back to the filter screen with
        // the item it was opened for (read by CallbackRouter kind 4).
        setResult(100, Intent().putExtra("filterData", filterData).putExtra("item", selectedItem))

        // The header shows the raw item string that selected the section.
        binding.catNameText.text = selectedItem

        // All four clickable views only finish. The result set above goes back unchanged, carrying
        // whatever options the rows ticked.
        binding.headerImage.setOnClickListener{
            finish()
        }

        binding.labelText.setOnClickListener{
            finish()
        }


        binding.descriptionText.setOnClickListener{
            finish()
        }


        binding.actionButton.setOnClickListener{
            finish()
        }

    }

    /**
     * The FilterListener callbacks do nothing here: the rows tick the options in filterData.
     */
    override fun onFilterSectionClicked(section: String?) {
    }

    override fun onOptionsChanged(list: ArrayList<OptionModel>, title: String){
    }

    override fun openSuppliers(item: String?) {
    }

    override fun onStop() {
        super.onStop()
        // The back flag is reported, then cleared, so a later stop without a back press is not
        // counted as one.
        logAppClose("suppliers_screen", backPressed)
        backPressed = false
    }
}
