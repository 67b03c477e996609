/*
 * Drives the car detail screen from a real search. firstCarsDetail runs a booking-tab search
 * against the server StandInServer starts, taps the first result row and returns the intent that
 * tap started. Each test then opens that intent as CarDetailActivity4. The map test hands
 * onMapReady a GoogleMap whose delegate and whose camera and icon factories are reflective
 * proxies, so every call lands in one shared list of method name and arguments that the assertions
 * read in order. The other test alters the car in that intent and checks the deal list the screen
 * falls back to once the details answer with an error.
 */
package com.zennoto.rentalcars.ui.cardetail

import android.content.Intent
import android.view.View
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
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.idle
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
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CarDetailActivity4Test {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    @After
    fun close() = CarSearchScreens.closeAll()

    /** The intent a tap on the first car of a finished search from the booking tab starts. */
    private fun firstCarsDetail(): Intent {
        val search = searchFromTheBookingTab()
        // Polls until the view model reports results and the adapter holds exactly 10 items, so
        // the tap below finds a first row.
        waitFor { search.viewModel.hasResults && search.carAdapter.itemCount == 10 }
        // rows is given the binding's nothingroundFound view as it stands; index 0 is the first
        // car of the results.
        rows(search.binding.nothingroundFound)[0].binding.carLayout.performClick()
        // Robolectric records the activities the search screen starts; nextStartedActivity takes
        // the next one off that record, here the detail intent the tap produced.
        return shadowOf(search).nextStartedActivity
    }

    /** A map (and its camera and icon factories) that keeps the calls Google Play services would get. */
    private fun recordingMap(calls: MutableList<Pair<String, List<Any?>>>): GoogleMap {
        // Each proxy appends the method name and its argument list, or an empty list when args is
        // null. Methods returning IObjectWrapper get ObjectWrapper.wrap of the method's name, so
        // any update or descriptor built from them is non-null. Every other call returns null.
        fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            calls += m.name to (args?.toList() ?: emptyList())
            if (m.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(m.name) else null
        })
        // Both factories are handed recorders through zza and share the calls list, which is why
        // newLatLngZoom shows up in the log between addMarker and moveCamera.
        CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(recorder(zzi::class.java))
        // The map itself wraps a third recorder, so its addMarker and moveCamera calls land in the
        // same list as the factory calls.
        return GoogleMap(recorder(IGoogleMapDelegate::class.java))
    }

    @Test
    fun theMapMarksThePickUpWithAZoomAndFitsADropOffElsewhere() {
        val detail = open<CarDetailActivity4>(firstCarsDetail())
        val car = detail.carModel!!
        val calls = ArrayList<Pair<String, List<Any?>>>()
        detail.onMapReady(recordingMap(calls))
        val at = car.agency!!.pickupLocation!!.let { LatLng(it.lat!!, it.lon!!) }
        // With pickup and drop-off at the same place, the log holds exactly four calls: zzj, one
        // marker, the zoom update built for it, then moving the camera.
        assertEquals(listOf("zzj", "addMarker", "newLatLngZoom", "moveCamera"), calls.map { it.first })
        // Entry 2 is newLatLngZoom: its arguments are the pickup LatLng and zoom level 12.
        assertEquals(listOf(at, 12f), calls[2].second)
        // Cleared so the second run's indices count from 0 again.
        calls.clear()
        // A drop-off moved to (1.5, 2.5), away from the pickup, switches the screen to the
        // two-marker case.
        detail.carModel = car.copy(agency = car.agency!!.copy(dropoffLocation = car.agency!!.pickupLocation!!.copy(lat = 1.5, lon = 2.5)))
        detail.onMapReady(recordingMap(calls))
        assertEquals(listOf(at, LatLng(1.5, 2.5)), calls.filter { it.first == "addMarker" }.map { (it.second[0] as MarkerOptions).position })
        // The entry at index 4 must carry a LatLngBounds as its first argument, and that bounds
        // must contain both the pickup and (1.5, 2.5).
        assertTrue((calls[4].second[0] as LatLngBounds).let { it.contains(at) && it.contains(LatLng(1.5, 2.5)) })
    }

    @Test
    fun aDetailsErrorListsTheCarsOwnDeals() {
        val intent = firstCarsDetail()
        // A result the stand-in no longer knows: it answers the details with an error.
        val car = intent.getSerializableExtra("data") as CarModel
        // Only the id changes, so the copy keeps the providers that the deal count below is
        // checked against.
        intent.putExtra("data", car.copy(id = car.id + "-gone"))
        val detail = open<CarDetailActivity4>(intent)
        waitFor { detail.viewModel.messageLiveData.value == true }
        // Runs the main-thread work queued after the error, so the adapter swap has already
        // happened when it is read.
        idle()
        assertEquals(detail.dealsAdapter, detail.binding.recyclerView.adapter)
        // One deal row for each provider of the car as the search returned it.
        assertEquals(car.providers!!.size, detail.dealsAdapter.itemCount)
        assertEquals(View.GONE, detail.binding.layoutFooter.visibility)
    }
}
