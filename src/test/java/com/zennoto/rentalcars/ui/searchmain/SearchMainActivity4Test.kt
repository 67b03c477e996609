package com.zennoto.rentalcars.ui.searchmain

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.carsearch.SimpleItemViewHolder
import app.carsearch.TabKeyViewHolder
import app.filter.ActionModeMapping
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.FilterModel2
import com.zennoto.rentalcars.ui.filter.FilterActivity4
import com.zennoto.rentalcars.ui.suppliers.SuppliersActivity4
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchMainActivity4Test {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** What the booking tab leaves in the preferences before it starts the results screen. */
    @Before
    fun savedSearch() {
        app.getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE).edit()
            .putString("region_obj", """{"countryCode":"us","currencyCode":"USD","countryName":"United States","adsAvailability":true,"metric":false,"fullDomainName":"https://www.kayak.com/"}""")
            .putString("pick_up_loc", """{"lId":0,"id":"c10001","name":"Helsinki","displayname":"Helsinki, Uusimaa, Finland","loctype":"city","ctid":"10001","kayakId":"10001","kayakType":"city"}""")
            .putString("date_model", """{"startDate":"2030-05-10","endDate":"2030-05-13","startTime":"10am","endTime":"10am"}""")
            .commit()
    }

    private fun start(): ActivityController<SearchMainActivity4> =
        Robolectric.buildActivity(SearchMainActivity4::class.java,
            Intent(app, SearchMainActivity4::class.java).putExtra("tabpos", 0)).setup()

    /** Runs the main looper (and its clock) while the stand-in answers, until done is true. */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Lays the list out tall enough for every row and runs the rows' pending bindings. */
    private fun layOut(list: RecyclerView, width: Int = 1080, height: Int = 20000) {
        val measure = {
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, width, height)
        }
        measure()
        shadowOf(Looper.getMainLooper()).idle()
        measure()
    }

    private fun rows(list: RecyclerView): List<SimpleItemViewHolder> {
        layOut(list)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as SimpleItemViewHolder }
    }

    @Test
    fun searchShowsPricedCarsWithAnAdRowEveryFifthAndASortTabReordersThem() {
        val activity = start().get()
        val vm = activity.viewModel
        waitFor { vm.hasResults && activity.carAdapter.itemCount == 10 && activity.carAdapter.ads.isNotEmpty() }
        assertEquals("Fri 10 May, 10AM - Mon 13 May, 10AM", vm.summaryLiveData.value)

        // The stand-in counts each ad's impressions (this test's own reads too).
        val impressions = { JSONObject(URL("https://www.kayak.com/" + activity.carAdapter.ads[1].impressionUrl).readText()).getInt("impressions") }
        val before = impressions()
        val shown = rows(activity.binding.nothingroundFound)
        assertEquals(10, shown.size)
        var reads = 1
        waitFor { impressions() > before + reads++ }
        assertTrue(shown.all { it.binding.carLayout.visibility == View.VISIBLE && it.binding.tvDisplayTotalPrice.text.startsWith("$") })
        assertEquals(listOf(0, 5), shown.indices.filter { shown[it].binding.adsLayout.visibility == View.VISIBLE })
        val priceOrder = { activity.carAdapter.positions.map { activity.carAdapter.cars[it].totalPrice!! } }
        assertTrue(priceOrder() != priceOrder().sorted())

        // The second sort tab is the price order.
        layOut(activity.binding.savedRecycler)
        assertEquals(3, activity.tabAdapter.itemCount)
        (activity.binding.savedRecycler.findViewHolderForAdapterPosition(1) as TabKeyViewHolder).binding.titleView.performClick()
        waitFor { priceOrder() == priceOrder().sorted() }
        assertEquals(1, activity.tabAdapter.selectedIndex)

    }

    @Test
    fun aSearchThatFindsNothingShowsTheNoResultState() {
        app.getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE).edit()
            .putString("pick_up_loc", """{"lId":0,"id":"c99999","name":"Nowhere","loctype":"city","ctid":"99999","kayakId":"99999","kayakType":"city"}""")
            .commit()
        val activity = start().get()
        waitFor { activity.viewModel.loadingLiveData.value == false && activity.viewModel.searchingLiveData.value == false }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.carAdapter.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cardView)!!.visibility)
        assertEquals(View.VISIBLE, activity.binding.tvPickuplocation.visibility)
    }

    @Test
    fun aFilterOnOneCarClassLeavesOnlyThatClassAndResetClearsIt() {
        val search = start().get()
        waitFor { search.viewModel.hasResults && search.carAdapter.itemCount == 10 }
        search.binding.thirdView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(search).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(FilterActivity4::class.java, asked.intent).setup().get()
        layOut(filter.binding.primaryOptionsView)
        val firstClass = filter.binding.primaryOptionsView.findViewHolderForAdapterPosition(0)!!.itemView
        firstClass.performClick()
        filter.binding.selectionFourView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(filter.filterModel!!.carClass!!.none { it.selected == true })
        firstClass.performClick()
        val chosen = filter.filterModel!!.carClass!![0].value
        filter.binding.selectionThreeView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(filter.isFinishing)
        assertEquals(100, shadowOf(filter).resultCode)

        shadowOf(search).receiveResult(asked.intent, 100, shadowOf(filter).resultIntent)
        waitFor { search.carAdapter.itemCount in 1..9 }
        assertTrue(search.carAdapter.positions.all { search.carAdapter.cars[it].car!!.carclass == chosen })
    }

    @Test
    fun aSectionTitleOpensItsListAndTheChoicesGoBack() {
        val search = start().get()
        waitFor { search.viewModel.hasResults && search.carAdapter.itemCount == 10 }
        search.binding.thirdView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = Robolectric.buildActivity(FilterActivity4::class.java, shadowOf(search).nextStartedActivityForResult.intent).setup().get()
        layOut(filter.binding.recyclerTitle)
        val titles = (0 until filter.titleAdapter.itemCount).map { filter.titleAdapter.items[it] as String }
        filter.binding.recyclerTitle.findViewHolderForAdapterPosition(titles.indexOf("Suppliers"))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val toSub = shadowOf(filter).nextStartedActivityForResult.intent
        val sub = Robolectric.buildActivity(SuppliersActivity4::class.java, toSub).setup().get()
        val list = sub.findViewById<RecyclerView>(R.id.recyclerView)!!
        layOut(list)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sub.findViewById<View>(R.id.textView21)!!.performClick()
        assertTrue(sub.isFinishing)
        val back = shadowOf(sub).resultIntent
        assertEquals(100, shadowOf(sub).resultCode)
        assertEquals("Suppliers", back.getStringExtra("item"))
        val agencies = (back.getSerializableExtra("filterData") as FilterModel2).agency!!
        assertEquals(listOf(false, true), agencies.take(2).map { it.selected })

        shadowOf(filter).receiveResult(toSub, 100, back)
        layOut(filter.binding.recyclerTitle)
        val row = filter.binding.recyclerTitle.findViewHolderForAdapterPosition(titles.indexOf("Suppliers")) as ActionModeMapping
        assertEquals("Suppliers (1)", row.binding.labelText.text.toString())
    }

    @Test
    fun shareSendsTheSearchLinkAndAConnectionBackRerunsAnUnfinishedSearch() {
        val search = start().get()
        waitFor { search.viewModel.hasResults && search.carAdapter.itemCount == 10 }
        search.binding.secondView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(search).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://www.kayak.com/cars/10001-10001/2030-05-10/2030-05-13?search=S"))

        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val online = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, search.viewModel.extraLiveData.value)
        search.viewModel.hasResults = false
        connectivity.setActiveNetworkInfo(online)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { search.viewModel.searchingLiveData.value == true }
        assertEquals(false, search.viewModel.extraLiveData.value)
    }
}
