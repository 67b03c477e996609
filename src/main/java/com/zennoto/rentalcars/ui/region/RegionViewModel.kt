/*
 * Loads regions by launching RegionLoadCoroutine from init and exposes the full list and a
 * search-filtered list as LiveData. filterRegions matches case-insensitively on country names from
 * regionList, not from the LiveData values. Clearing the ViewModel cancels job and with it the
 * load.
 */
package com.zennoto.rentalcars.ui.region

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennoto.rentalcars.dataprovider.RegionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.region.RegionLoadCoroutine
import java.util.Locale

class RegionViewModel(val application: Application) : ViewModel() {

    private val job = Job()
    /**
     * The scope runs on the main thread, so RegionLoadCoroutine starts there.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    val regionsLive = MutableLiveData<List<RegionModel>>()
    val filteredLive = MutableLiveData<List<RegionModel>>()
    private val readyNow = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()
    /**
     * regions and filtered are aliases of regionsLive and filteredLive, so each pair is one
     * object.
     */
    val regions = regionsLive
    val filtered = filteredLive
    @JvmField
    var regionList: List<RegionModel> = emptyList()
    /**
     * The region screen's back button posts 1 here.
     */
    @JvmField val allRegions = MutableLiveData<Any>()

    init {
        // The cast lets RegionLoadCoroutine be passed as the launch block.
        scope.launch(block = RegionLoadCoroutine(this@RegionViewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCleared() {
        job.cancel()
    }

    /**
     * Example: the query "ger" keeps "Germany" and "Niger". Entries with a null countryName are
     * skipped, and an empty query keeps every entry that has a name. The result is set with value,
     * so this must be called on the main thread.
     */
    fun filterRegions(query: String) {
        val filteredList: MutableList<RegionModel> = kotlin.collections.ArrayList<RegionModel>()
        for (model in this.regionList) {
            val name = model.countryName
            name?.let {
                if (name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT), ignoreCase = false)) {
                    filteredList.add(model)
                }
            }
        }
        filteredLive.value = filteredList
    }

}
