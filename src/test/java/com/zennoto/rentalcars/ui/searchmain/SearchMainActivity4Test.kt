/*
 * Runs car searches end to end after StandInServer.ensureStarted has been called once for the
 * class. Each test starts a search from the booking tab through CarSearchScreens and polls the
 * looper until results arrive. It then clicks bound views on the results screen and on the detail,
 * filter, suppliers and share screens it opens. Robolectric only records started activities, so
 * each next screen is built from the recorded intent. Results go back by hand through
 * receiveResult, with the asking intent, the code and the result intent. The After hook destroys
 * every screen opened, so a search still polling cannot run into the next test.
 */
package com.zennoto.rentalcars.ui.searchmain

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.carsearch.TabKeyViewHolder
import app.filter.ActionModeMapping
import app.welnono.ProviderDealHolder
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.dataprovider.FilterModel2
import com.zennoto.rentalcars.ui.cardetail.CarDetailActivity4
import com.zennoto.rentalcars.ui.filter.FilterActivity4
import com.zennoto.rentalcars.ui.suppliers.SuppliersActivity4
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchMainActivity4Test {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    /**
     * closeAll pauses, stops and destroys every activity built through open, then forgets them.
     */
    @After
    fun close() = CarSearchScreens.closeAll()

    /**
     * The wait needs results, exactly 10 items and at least one ad. waitFor gives up with an
     * AssertionError after 400 rounds of 500 ms of looper time.
     */
    private fun finishedSearch() = searchFromTheBookingTab().also { search ->
        waitFor { search.viewModel.hasResults && search.carAdapter.itemCount == 10 && search.carAdapter.ads.isNotEmpty() }
    }

    @Test
    fun aSearchFromTheBookingTabShowsPricedCarsAndACarsDealOpensTheProviderWithThatCarsId() {
        val search = finishedSearch()
        // The summary formats the pick-up and drop-off dates and times searchFromTheBookingTab
        // saved in date_model.
        assertEquals("Fri 10 May, 10AM - Mon 13 May, 10AM", search.viewModel.summaryLiveData.value)
        // nothingroundFound is the results list here. rows lays it out 1080 by 20000 so all rows
        // bind, and it fails on a row whose holder is not a SimpleItemViewHolder.
        val shown = rows(search.binding.nothingroundFound)
        assertTrue(shown.all { it.binding.carLayout.visibility == View.VISIBLE && it.binding.tvDisplayTotalPrice.text.startsWith("$") })
        // Ad layouts must show in rows 0 and 5 and in no other row.
        assertEquals(listOf(0, 5), shown.indices.filter { shown[it].binding.adsLayout.visibility == View.VISIBLE })
        // The door count shows though other features follow it.
        assertTrue(shown.all { it.binding.doorsTextView.visibility == View.VISIBLE && it.binding.doorsTextView.text.matches(Regex("\\d+")) })

        // Tapping the second row's car starts the detail screen with that CarModel in the "data"
        // extra.
        shown[1].binding.carLayout.performClick()
        val toDetail = shadowOf(search).nextStartedActivity
        val car = toDetail.getSerializableExtra("data") as CarModel
        val detail = open<CarDetailActivity4>(toDetail)
        waitFor { detail.viewModel.bookingLiveData.value != null }
        // The detail screen's booking data must carry the tapped car's id as its resultid.
        assertEquals(car.id, detail.viewModel.bookingLiveData.value!!.resultid)
        // findViewHolderForAdapterPosition returns null for a position not laid out, and the cast
        // would then fail.
        layOut(detail.binding.recyclerView)
        (detail.binding.recyclerView.findViewHolderForAdapterPosition(0) as ProviderDealHolder).binding.subtitleText.performClick()
        val tab = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("com.android.chrome", tab.`package`)
        // "%3D" is the URL-encoded "=", so the provider link must carry result=<car id> in an
        // encoded part of its URL.
        assertTrue(tab.dataString!!.contains("result%3D" + car.id))

        // The second tab lists the rest of the car's deals.
        val payNow = detail.binding.recyclerView.adapter!!.itemCount
        detail.binding.textDays.performClick()
        idle()
        // The two tabs together must list every provider of the car, with no provider in both and
        // none left out.
        assertEquals(car.providers!!.size, payNow + detail.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aSortTabReordersTheCars() {
        val search = finishedSearch()
        // Prices are read in shown order, positions indexing into cars; !! fails on a car with no
        // total price.
        val prices = { search.carAdapter.positions.map { search.carAdapter.cars[it].totalPrice!! } }
        // The results must first arrive out of price order, or the sort would show nothing.
        assertTrue(prices() != prices().sorted())
        // The second sort tab is the price order.
        layOut(search.binding.savedRecycler)
        (search.binding.savedRecycler.findViewHolderForAdapterPosition(1) as TabKeyViewHolder).binding.titleView.performClick()
        // Polled, because the new order may be applied after the click returns.
        waitFor { prices() == prices().sorted() }
    }

    @Test
    fun aFilterOnOneCarClassLeavesOnlyThatClassAndResetClearsIt() {
        val search = finishedSearch()
        search.binding.thirdView.performClick()
        idle()
        // thirdView opens the filter screen for a result; the recorded request keeps the intent
        // that receiveResult needs later.
        val asked = shadowOf(search).nextStartedActivityForResult
        val filter = open<FilterActivity4>(asked.intent)
        layOut(filter.binding.primaryOptionsView)
        val firstClass = filter.binding.primaryOptionsView.findViewHolderForAdapterPosition(0)!!.itemView
        firstClass.performClick()
        filter.binding.selectionFourView.performClick()
        idle()
        // A tap on the first class and then on selectionFourView must leave no class selected,
        // which is the reset.
        assertTrue(filter.filterModel!!.carClass!!.none { it.selected == true })
        firstClass.performClick()
        val chosen = filter.filterModel!!.carClass!![0].value
        filter.binding.selectionThreeView.performClick()
        idle()
        // selectionThreeView applies the filter and finishes with result code 100.
        assertEquals(100, shadowOf(filter).resultCode)

        shadowOf(search).receiveResult(asked.intent, 100, shadowOf(filter).resultIntent)
        // Between 1 and 9 cars means the filter dropped some cars of the 10 but not all.
        waitFor { search.carAdapter.itemCount in 1..9 }
        assertTrue(search.carAdapter.positions.all { search.carAdapter.cars[it].car!!.carclass == chosen })
    }

    @Test
    fun aSectionTitleOpensItsListAndTheChoicesGoBack() {
        val search = finishedSearch()
        search.binding.thirdView.performClick()
        idle()
        val filter = open<FilterActivity4>(shadowOf(search).nextStartedActivityForResult.intent)
        layOut(filter.binding.recyclerTitle)
        val titles = (0 until filter.titleAdapter.itemCount).map { filter.titleAdapter.items[it] as String }
        // indexOf gives -1 if "Suppliers" is missing; the holder is then null and !! throws.
        filter.binding.recyclerTitle.findViewHolderForAdapterPosition(titles.indexOf("Suppliers"))!!.itemView.performClick()
        idle()
        val toSub = shadowOf(filter).nextStartedActivityForResult.intent
        val sub = open<SuppliersActivity4>(toSub)
        val list = sub.findViewById<RecyclerView>(R.id.recyclerView)!!
        layOut(list)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Position 1 selects the second supplier; textView21 returns the choices with code 100.
        sub.findViewById<View>(R.id.textView21)!!.performClick()
        val back = shadowOf(sub).resultIntent
        assertEquals(100, shadowOf(sub).resultCode)
        // The first two agencies must come back unselected and selected, in that order.
        assertEquals(listOf(false, true), (back.getSerializableExtra("filterData") as FilterModel2).agency!!.take(2).map { it.selected })

        shadowOf(filter).receiveResult(toSub, 100, back)
        layOut(filter.binding.recyclerTitle)
        val row = filter.binding.recyclerTitle.findViewHolderForAdapterPosition(titles.indexOf("Suppliers")) as ActionModeMapping
        // The section title must count the one chosen supplier in brackets.
        assertEquals("Suppliers (1)", row.binding.labelText.text.toString())
    }

    @Test
    fun shareSendsTheSearchLinkAndAConnectionBackRerunsAnUnfinishedSearch() {
        val search = finishedSearch()
        search.binding.secondView.performClick()
        idle()
        // The started intent wraps the send intent under EXTRA_INTENT, as a chooser does.
        val send = shadowOf(search).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The link is built from the region's domain, the pick-up place's ids and the saved dates.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://www.kayak.com/cars/10001-10001/2030-05-10/2030-05-13?search=S"))

        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        // The current network info is kept so that it can be restored after the offline step.
        val online = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        // A null active network and a connectivity broadcast make the screen see the connection
        // drop.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertEquals(true, search.viewModel.extraLiveData.value)
        // Marks the search as unfinished, which is what makes the reconnect rerun it.
        search.viewModel.hasResults = false
        shadowOf(manager).setActiveNetworkInfo(online)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { search.viewModel.searchingLiveData.value == true }
        // The screen must clear the offline flag and be searching again.
        assertEquals(false, search.viewModel.extraLiveData.value)
    }

    @Test
    fun aSearchThatFindsNothingShowsTheNoResultState() {
        val search = searchFromTheBookingTab(NOWHERE)
        // Waits for loading and searching both to end; the extra idle then runs the updates they
        // post.
        waitFor { search.viewModel.loadingLiveData.value == false && search.viewModel.searchingLiveData.value == false }
        idle()
        assertEquals(0, search.carAdapter.itemCount)
        assertEquals(View.GONE, search.findViewById<View>(R.id.cardView)!!.visibility)
        // The card view must be hidden and tvPickuplocation shown when no car is found.
        assertEquals(View.VISIBLE, search.binding.tvPickuplocation.visibility)
    }
}
