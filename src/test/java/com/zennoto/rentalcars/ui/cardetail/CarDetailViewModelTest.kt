package com.zennoto.rentalcars.ui.cardetail

import android.app.Application
import android.content.Context
import android.os.Looper
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.dataprovider.RegionModel
import com.zennoto.rentalcars.network.ApiService
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.network.Repository
import com.zennoto.rentalcars.room_db.db.AppDataBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarDetailViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefsStore(app.getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE))
    private val repository = Repository(ApiService.create(), AppDataBase.getInstance(app), app, prefs)
    private val vm = CarDetailViewModel(app, repository, prefs)

    @Before
    fun region() = prefs.saveRegionObj(RegionModel("USD", "us", listOf("en"), "United States", true, "America", false, "https://www.kayak.com/", "$", "us"))

    private fun <T> body(flow: suspend () -> Flow<NetworkResult<Response<T>>>): T =
        ((runBlocking { flow().toList() }.last() as NetworkResult.Success).value.body())!!

    /** A search of the stand-in polled to its end, and its first car, as the results screen hands them on. */
    private fun searchedCar(): Pair<String, CarModel> {
        val sid = body { repository.getSessionId("results", "us") }.sid!!
        val searchId = body { repository.getCarSearchInitialise("2030-05-13", 10, "10001", "2030-05-10", 10, sid, "us", "", "", "") }.searchid!!
        body { repository.getCarSearchList(searchId, sid, true, true, true, true, 30, "USD", "us") }
        return searchId to body { repository.getCarSearchList(searchId, sid, true, true, true, true, 30, "USD", "us") }.carset!![0]
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun detailsOfTheSearchAndResultComeAfterASessionWhoseClusterAndSidAreKept() {
        val (searchId, car) = searchedCar()
        // As CarDetailActivity4 hands them over. No session is kept yet, so the stand-in first
        // refuses the details (id 30); a session is fetched and the details are asked again.
        vm.carModel = car
        vm.searchId = searchId
        vm.loadSessionData()
        waitFor { vm.bookingLiveData.value != null }

        val details = vm.bookingLiveData.value!!
        assertEquals(car.id, details.resultid)
        assertEquals(car.providers!!.map { it.url }, details.providers!!.map { it.url })
        assertEquals(2, details.displays!!.size)
        assertEquals(false, vm.hideTabs.value)
        assertTrue(prefs.getSessionId()!!.sid!!.startsWith("sid-"))
        assertTrue(prefs.prefs.getString("cluster_val", "")!!.isNotEmpty())
    }

    @Test
    fun aDetailsErrorListsTheCarsOwnDealsAndHidesTheTabs() {
        val (searchId, car) = searchedCar()
        vm.carModel = car.copy(id = car.id + "-gone")
        vm.searchId = searchId
        vm.loadSessionData()
        waitFor { vm.messageLiveData.value == true }

        assertEquals(car.providers, vm.errorLiveData.value)
        assertEquals(true, vm.hideTabs.value)
    }
}
