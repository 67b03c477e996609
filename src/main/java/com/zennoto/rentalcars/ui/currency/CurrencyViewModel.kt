/*
 * Loads the currencies on creation by launching CurrencyLoader on a main-thread scope. It filters
 * the stored currencies by abbreviation into filteredLiveData. The scope's job is cancelled in
 * onCleared.
 */
package com.zennoto.rentalcars.ui.currency

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.CurrencyLoader
import com.zennoto.rentalcars.dataprovider.CurrencyModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CurrencyViewModel(application: Application) : ViewModel() {

    @JvmField
    val application = application

    val job = Job()

    /**
     * The Main dispatcher lets coroutines launched here set LiveData values directly.
     */
    val scope = CoroutineScope(job + Dispatchers.Main)

    @JvmField val currencyLiveData: MutableLiveData<Any?> = MutableLiveData()
    val currencyState = currencyLiveData

    @JvmField
    var currencies: List<CurrencyModel> = listOf()

    val filteredLiveData : MutableLiveData<List<CurrencyModel>?> = MutableLiveData()
    val filteredState = filteredLiveData

    override fun onCleared() {
        job.cancel()
    }

    init {
        scope.launch(block = CurrencyLoader(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun filterCurrencies(input: String) {
        val filtered : MutableList<CurrencyModel> = mutableListOf()
        for (currency in currencies) {
            // Case-insensitive substring match using Locale.ROOT, so the result does not depend on
            // the device locale. Entries with a null abbreviation are skipped, and an empty input
            // matches every other entry. For example, "eu" matches "EUR".
            currency.abbreviation?.lowercase(Locale.ROOT)?.contains(input.lowercase(Locale.ROOT))?.let {
                if (it) {
                    filtered.add(currency)
                }
            }
        }
        // A new list is posted even when nothing matches; setValue requires this method to run on
        // the main thread.
        filteredLiveData.value = filtered
    }

}
