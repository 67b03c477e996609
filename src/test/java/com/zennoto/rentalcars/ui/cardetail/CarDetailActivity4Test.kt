package com.zennoto.rentalcars.ui.cardetail

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.carsearch.SimpleItemViewHolder
import app.welnono.ProviderDealHolder
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.ui.searchmain.SearchMainActivity4
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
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
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CarDetailActivity4Test {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun savedSearch() {
        app.getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE).edit()
            .putString("region_obj", """{"countryCode":"us","currencyCode":"USD","countryName":"United States","adsAvailability":true,"metric":false,"fullDomainName":"https://www.kayak.com/"}""")
            .putString("pick_up_loc", """{"lId":0,"id":"c10001","name":"Helsinki","displayname":"Helsinki, Uusimaa, Finland","loctype":"city","ctid":"10001","kayakId":"10001","kayakType":"city"}""")
            .putString("date_model", """{"startDate":"2030-05-10","endDate":"2030-05-13","startTime":"10am","endTime":"10am"}""")
            .commit()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun layOut(list: RecyclerView) {
        val measure = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
        }
        measure()
        shadowOf(Looper.getMainLooper()).idle()
        measure()
    }

    /** A map (and its camera and icon factories) that keeps the calls Google Play services would get. */
    private fun recordingMap(calls: MutableList<Pair<String, List<Any?>>>): GoogleMap {
        fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            calls += m.name to (args?.toList() ?: emptyList())
            if (m.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(m.name) else null
        })
        CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(recorder(zzi::class.java))
        return GoogleMap(recorder(IGoogleMapDelegate::class.java))
    }

    /** The detail screen as a tap on the first car of a finished search opens it. */
    private fun detailOfFirstCar(): Intent {
        val search = Robolectric.buildActivity(SearchMainActivity4::class.java,
            Intent(app, SearchMainActivity4::class.java).putExtra("tabpos", 0)).setup().get()
        waitFor { search.viewModel.hasResults && search.carAdapter.itemCount == 10 }
        layOut(search.binding.nothingroundFound)
        (search.binding.nothingroundFound.findViewHolderForAdapterPosition(0) as SimpleItemViewHolder).binding.carLayout.performClick()
        return shadowOf(search).nextStartedActivity
    }

    @Test
    fun aCarShowsItsDealsInTwoTabsAndADealOpensTheProviderWithThatCarsId() {
        val intent = detailOfFirstCar()
        val car = intent.getSerializableExtra("data") as CarModel
        val detail = Robolectric.buildActivity(CarDetailActivity4::class.java, intent).setup().get()
        waitFor { detail.viewModel.bookingLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(car.id, detail.viewModel.bookingLiveData.value!!.resultid)
        assertTrue(detail.detailsOfferPageAdapter.itemCount >= 3)
        assertTrue(detail.binding.textPickup.text.startsWith("Helsinki"))

        val deals = detail.binding.recyclerView
        layOut(deals)
        val payNow = deals.adapter!!.itemCount
        (deals.findViewHolderForAdapterPosition(0) as ProviderDealHolder).binding.subtitleText.performClick()
        val tab = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("com.android.chrome", tab.`package`)
        assertTrue(tab.dataString!!.contains("result%3D" + car.id))

        detail.binding.textDays.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, detail.viewModel.cancelLiveData.value)
        assertEquals(car.providers!!.size, payNow + deals.adapter!!.itemCount)

        // The map: one place gets its marker and a zoom; a drop-off elsewhere gets a second marker and both are fitted in.
        val calls = ArrayList<Pair<String, List<Any?>>>()
        detail.onMapReady(recordingMap(calls))
        val pickup = car.agency!!.pickupLocation!!
        val at = LatLng(pickup.lat!!, pickup.lon!!)
        assertEquals(listOf("zzj", "addMarker", "newLatLngZoom", "moveCamera"), calls.map { it.first })
        assertEquals(listOf(at), calls.filter { it.first == "addMarker" }.map { (it.second[0] as MarkerOptions).position })
        assertEquals(listOf(at, 12f), calls[2].second)
        calls.clear()
        detail.carModel = car.copy(agency = car.agency!!.copy(dropoffLocation = pickup.copy(lat = 1.5, lon = 2.5)))
        detail.onMapReady(recordingMap(calls))
        assertEquals(listOf("zzj", "addMarker", "zzj", "addMarker", "newLatLngBounds", "moveCamera"), calls.map { it.first })
        assertEquals(listOf(at, LatLng(1.5, 2.5)), calls.filter { it.first == "addMarker" }.map { (it.second[0] as MarkerOptions).position })
        assertTrue((calls[4].second[0] as LatLngBounds).let { it.contains(at) && it.contains(LatLng(1.5, 2.5)) })
    }

    @Test
    fun aDetailsErrorListsTheCarsOwnDeals() {
        val intent = detailOfFirstCar()
        val car = intent.getSerializableExtra("data") as CarModel
        intent.putExtra("data", car.copy(id = car.id + "-gone"))
        val detail = Robolectric.buildActivity(CarDetailActivity4::class.java, intent).setup().get()
        waitFor { detail.viewModel.messageLiveData.value == true }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(detail.dealsAdapter, detail.binding.recyclerView.adapter)
        assertEquals(car.providers!!.size, detail.dealsAdapter.itemCount)
        assertEquals(View.GONE, detail.binding.layoutFooter.visibility)
    }
}
