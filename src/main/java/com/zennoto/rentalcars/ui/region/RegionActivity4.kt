/*
 * Shows a searchable list of regions and saves the region the user picks. On a pick, the region's
 * supported language codes are matched against the languages.json asset. With more than one code,
 * a dialog lists the matched languages and LanguageSelectListener handles the choice. Otherwise
 * the locale is set right away, the region is saved and MainActivity4 is started. Back navigation
 * only closes the screen once a region has been saved. onStop reports whether a pick or a back
 * press happened since the last stop, then clears that flag.
 */
package com.zennoto.rentalcars.ui.region

import app.analytics.LocalizedStrings.readAssetText
import app.analytics.logAppClose
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.clicks.GeneratedActivityBase
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.databinding.ActivityRegionBinding
import com.zennoto.rentalcars.dataprovider.LanguageModel
import com.zennoto.rentalcars.dataprovider.RegionModel
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import locale.LocaleHelper
import app.region.LanguageSelectListener
import app.region.RegionCallback
import app.preferences.PreferenceStore
import ui.RegionAdapter
import ui.SearchWatcher
import ui.setData
import java.lang.reflect.Type
import java.util.Locale
import javax.inject.Inject

class RegionActivity4 : GeneratedActivityBase(12), RegionCallback {
    private lateinit var binding: ActivityRegionBinding
    /**
     * Set by a pick or a back press, read once by onStop and then reset there.
     */
    private var regionSelected = false
    lateinit var regionAdapter: RegionAdapter
    /**
     * Created in onCreate, so the dialog branch does nothing if a pick arrives before then.
     */
    private var dialogBuilder: MaterialAlertDialogBuilder? = null
    @Inject
    lateinit var preferences: PreferenceStore
    val viewModel: RegionViewModel by viewModels()

    override fun onRegionSelected(region: RegionModel) {
        regionSelected = true
        val previousRegion = preferences.getRegionObj()
        regionSelected = true
        val supportedLanguages = region.supportedLanguages ?: emptyList()
        val languagesString: String = readAssetText(this, "languages.json")
        val gson = Gson()
        // The TypeToken keeps the generic List type that erasure would lose, so Gson builds
        // LanguageModel items.
        val type: Type = object : TypeToken<List<LanguageModel?>?>() {}.type
        val languages: List<LanguageModel> = gson.fromJson<List<LanguageModel>>(languagesString, type)
        val selectedLanguages: MutableList<LanguageModel> = kotlin.collections.ArrayList<LanguageModel>()

        // Keeps the region's code order, not the asset's order; for example codes ["fr","de"]
        // against an asset listing en, de, fr give [fr, de]. An asset entry repeated with the same
        // code is added twice.
        for (langCode in supportedLanguages) {
            val models: MutableList<LanguageModel> = kotlin.collections.ArrayList<LanguageModel>()
            for (model in languages) {
                if (model.language_code != null && model.language_code == langCode) {
                    models.add(model)
                }
            }
            selectedLanguages.addAll(models)
        }

        // The branch counts the region's codes, not how many of them matched an asset entry.
        if (supportedLanguages.size > 1) {
            // The names array runs parallel to selectedLanguages, so a tapped item index refers to
            // the same model in the listener.
            val languageNames = arrayOfNulls<String>(selectedLanguages.size)
            for (i in selectedLanguages.indices) {
                languageNames[i] = selectedLanguages[i].language
            }
            dialogBuilder?.run {
                setTitle(getString(R.string.app_lang))
                setItems(
                    languageNames,
                    LanguageSelectListener(
                        selectedLanguages,
                        previousRegion,
                        this@RegionActivity4,
                        region
                    )
                )
                create().show()
            }
        } else {
            // Falls back to English when the region lists no codes or none of them matched the
            // asset.
            if (supportedLanguages.isEmpty() || selectedLanguages.isEmpty()) {
                LocaleHelper.setLocale(this, Locale("en"))
            } else {
                val language: LanguageModel = selectedLanguages[0]
                val localLangCode = language.language_code
                LocaleHelper.setLocale(
                    this,
                    Locale(localLangCode?.let { localLangCode } ?: "en")
                )
            }
            preferences.getRegionObj()
            // The region is saved with adsAvailability forced to true, and the stored ads list is
            // emptied.
            region.adsAvailability = true
            preferences.saveRegionObj(region)
            regionAdapter.notifyDataSetChanged()
            preferences.saveAdsList(emptyList())
            val intent = Intent(this, MainActivity4::class.java)
            // CLEAR_TOP removes activities above an existing MainActivity4 instead of stacking a
            // new copy on top of them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    override fun onRetry() {
    }

    /**
     * Never calls super, so the screen stays open until a region has been saved; without a saved
     * region it only shows a toast.
     */
    override fun onBackPressed() {
        regionSelected = true
        if (preferences.getRegionObj() != null) {
            finish()
        } else {
            val message = getString(R.string.select_region)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller?.isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_region)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        dialogBuilder = MaterialAlertDialogBuilder(this)
        regionAdapter = RegionAdapter(this, preferences, 1)
        binding.regionRecycler.adapter = regionAdapter
        // Both the full list and the search results feed the same adapter, so whichever list was
        // posted last is shown.
        viewModel.regions.observe(
            this,
            Observer { regions ->
                regionAdapter.setData(regions)
            }
        )
        viewModel.filtered.observe(
            this,
            Observer { filteredRegions ->
                regionAdapter.setData(filteredRegions)
            }
        )
        // The back button in the bar posts into allRegions.
        viewModel.allRegions.observe(this, Observer { onBackPressed() })
        val searchWatcher = SearchWatcher(this, 1)
        binding.searchEdit.addTextChangedListener(searchWatcher)
    }

    /**
     * Resetting after logging means each stop reports only what happened since the previous stop.
     */
    override fun onStop() {
        super.onStop()
        logAppClose(this, "region_screen", regionSelected)
        regionSelected = false
    }

}
