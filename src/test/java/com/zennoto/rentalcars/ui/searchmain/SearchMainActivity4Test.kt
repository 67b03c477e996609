package com.zennoto.rentalcars.ui.searchmain

import android.content.Intent
import android.view.View
import app.carsearch.TabKeyViewHolder
import app.welnono.ProviderDealHolder
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.ui.cardetail.CarDetailActivity4
import com.zennoto.rentalcars.ui.filter.FilterActivity4
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.NOWHERE
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.idle
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.layOut
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.open
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.rows
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.searchFromTheBookingTab
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchMainActivity4Test {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    @After
    fun close() = CarSearchScreens.closeAll()

    private fun finishedSearch() = searchFromTheBookingTab().also { search ->
        waitFor { search.viewModel.hasResults && search.carAdapter.itemCount == 10 && search.carAdapter.ads.isNotEmpty() }
    }

    @Test
    fun aSearchFromTheBookingTabShowsPricedCarsAndACarsDealOpensTheProviderWithThatCarsId() {
        val search = finishedSearch()
        assertEquals("Fri 10 May, 10AM - Mon 13 May, 10AM", search.viewModel.summaryLiveData.value)
        val shown = rows(search.binding.nothingroundFound)
        assertTrue(shown.all { it.binding.carLayout.visibility == View.VISIBLE && it.binding.tvDisplayTotalPrice.text.startsWith("$") })
        assertEquals(listOf(0, 5), shown.indices.filter { shown[it].binding.adsLayout.visibility == View.VISIBLE })

        shown[1].binding.carLayout.performClick()
        val toDetail = shadowOf(search).nextStartedActivity
        val car = toDetail.getSerializableExtra("data") as CarModel
        val detail = open<CarDetailActivity4>(toDetail)
        waitFor { detail.viewModel.bookingLiveData.value != null }
        assertEquals(car.id, detail.viewModel.bookingLiveData.value!!.resultid)
        layOut(detail.binding.recyclerView)
        (detail.binding.recyclerView.findViewHolderForAdapterPosition(0) as ProviderDealHolder).binding.subtitleText.performClick()
        val tab = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("com.android.chrome", tab.`package`)
        assertTrue(tab.dataString!!.contains("result%3D" + car.id))
    }

    @Test
    fun aSortTabReordersTheCars() {
        val search = finishedSearch()
        val prices = { search.carAdapter.positions.map { search.carAdapter.cars[it].totalPrice!! } }
        assertTrue(prices() != prices().sorted())
        // The second sort tab is the price order.
        layOut(search.binding.savedRecycler)
        (search.binding.savedRecycler.findViewHolderForAdapterPosition(1) as TabKeyViewHolder).binding.titleView.performClick()
        waitFor { prices() == prices().sorted() }
    }

    @Test
    fun aFilterOnOneCarClassLeavesOnlyThatClassAndResetClearsIt() {
        val search = finishedSearch()
        search.binding.thirdView.performClick()
        idle()
        val asked = shadowOf(search).nextStartedActivityForResult
        val filter = open<FilterActivity4>(asked.intent)
        layOut(filter.binding.primaryOptionsView)
        val firstClass = filter.binding.primaryOptionsView.findViewHolderForAdapterPosition(0)!!.itemView
        firstClass.performClick()
        filter.binding.selectionFourView.performClick()
        idle()
        assertTrue(filter.filterModel!!.carClass!!.none { it.selected == true })
        firstClass.performClick()
        val chosen = filter.filterModel!!.carClass!![0].value
        filter.binding.selectionThreeView.performClick()
        idle()
        assertEquals(100, shadowOf(filter).resultCode)

        shadowOf(search).receiveResult(asked.intent, 100, shadowOf(filter).resultIntent)
        waitFor { search.carAdapter.itemCount in 1..9 }
        assertTrue(search.carAdapter.positions.all { search.carAdapter.cars[it].car!!.carclass == chosen })
    }

    @Test
    fun aSearchThatFindsNothingShowsTheNoResultState() {
        val search = searchFromTheBookingTab(NOWHERE)
        waitFor { search.viewModel.loadingLiveData.value == false && search.viewModel.searchingLiveData.value == false }
        idle()
        assertEquals(0, search.carAdapter.itemCount)
        assertEquals(View.GONE, search.findViewById<View>(R.id.cardView)!!.visibility)
        assertEquals(View.VISIBLE, search.binding.tvPickuplocation.visibility)
    }
}
