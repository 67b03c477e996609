package com.zennoto.rentalcars.ui.region

import android.app.Application
import android.os.Looper
import com.zennoto.rentalcars.ui.currency.CurrencyViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The region and currency lists come from the bundled assets, and the search text filters them by
 * name or code, ignoring case; a text that matches nothing leaves an empty list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListSearchTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun regionsLoadAndFilterByName() {
        val vm = RegionViewModel(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(vm.regionList, vm.filtered.value)
        vm.filterRegions("CANA")
        assertEquals(listOf("Canada"), vm.filtered.value!!.map { it.countryName })
        vm.filterRegions("Atlantis")
        assertEquals(emptyList<Any>(), vm.filtered.value)
    }

    @Test
    fun currenciesLoadAndFilterByCode() {
        val vm = CurrencyViewModel(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, vm.filteredState.value!!.size)
        vm.filterCurrencies("ur")
        assertEquals(listOf("EUR"), vm.filteredState.value!!.map { it.abbreviation })
        vm.filterCurrencies("XYZ")
        assertEquals(emptyList<Any>(), vm.filteredState.value)
    }
}
