/*
 * Runs Repository against the server StandInServer starts, using the real ApiService, the app's
 * Room database and a SharedPrefsStore. Each call returns a flow of NetworkResult. body collects
 * the flow, keeps the last emission and unwraps a Success, so a failure surfaces as a
 * ClassCastException and an empty body as a NullPointerException. The tests cover location search
 * by text and language, a car search polled to completion and priced per rental day, the deal
 * details, a 404 for an unknown search id, and the recent-locations table.
 */
package com.zennoto.rentalcars.network

import android.app.Application
import android.content.Context
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.room_db.db.AppDataBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val repository = Repository(ApiService.create(), AppDataBase.getInstance(app), app,
        SharedPrefsStore(app.getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE)))

    /**
     * Only the last emission counts; any earlier ones are dropped.
     */
    private fun <T> body(flow: suspend () -> Flow<NetworkResult<Response<T>>>): T {
        val result = runBlocking { flow().toList() }.last()
        return ((result as NetworkResult.Success).value.body())!!
    }

    /**
     * Starts a car search for the given dates with the other arguments fixed and returns its
     * search id, which poll then reads.
     */
    private fun search(sid: String, pickupDate: String, dropoffDate: String) =
        body { repository.getCarSearchInitialise(dropoffDate, 10, "10001", pickupDate, 10, sid, "fi", "", "HEL", "") }.searchid!!

    private fun poll(sid: String, searchId: String) =
        body { repository.getCarSearchList(searchId, sid, true, true, true, true, 30, "USD", "fi") }

    @Test
    fun locationSearchGivesThePlacesMatchingTheText() {
        val places = body { repository.getLocationList("81", "en", "Hel", "fi") }
        assertEquals(listOf("Helsinki", "Helsinki-Vantaa", "Helena", "Helena Regional"), places.map { it.name })
        assertEquals("HEL", places[1].apicode)
        assertEquals(listOf("Helsingfors"), body { repository.getLocationList("50", "sv", "Hel", "fi") }.take(1).map { it.name })
    }

    @Test
    fun carSearchIsPricedForTheRentalDaysAndDetailsListTheDeals() {
        val sid = body { repository.getSessionId("-1", "fi") }.sid!!
        // Three rental days, 10 to 13 May.
        val threeDays = search(sid, "2030-05-10", "2030-05-13")
        // The same id polled twice is first incomplete with fewer cars and then complete, so each
        // poll advances the search.
        val first = poll(sid, threeDays)
        val done = poll(sid, threeDays)
        assertEquals(false, first.completed)
        assertEquals(true, done.completed)
        assertTrue(first.carset!!.size < done.carset!!.size)
        val corolla = done.carset!!.first { it.car?.name == "Toyota Corolla" }
        // The day price is multiplied by the rental days: 3 × 34.75 = 104.25, while the one-day
        // search below gives 34.75 alone.
        assertEquals(3 * 34.75, corolla.totalPrice!!, 0.001)
        val oneDay = poll(sid, search(sid, "2030-05-10", "2030-05-11"))
        assertEquals(34.75, oneDay.carset!!.first { it.car?.name == "Toyota Corolla" }.totalPrice!!, 0.001)
        // The "price" sort order lists every car of the completed set.
        assertEquals(done.carset!!.size, done.sortmap!!["price"]!!.size)

        val details = body { repository.getCarDetails(threeDays, sid, corolla.id!!, "USD", "fi") }
        assertEquals(false, details.err)
        assertEquals(listOf("TravelSite", "CarsDirect"), details.providers!!.map { it.name })
        // The second provider charges 6% over the three-day price: 104.25 × 1.06 = 110.505,
        // checked to within 0.01.
        assertEquals(3 * 34.75 * 1.06, details.providers!![1].totalPrice!!, 0.01)
    }

    @Test
    fun unknownSearchIdComesBackAsAFailure() {
        val sid = body { repository.getSessionId("-1", "us") }.sid!!
        // body is not used here because the last emission is a Failure; its errorCode carries the
        // HTTP status.
        val result = runBlocking { repository.getCarSearchList("S0", sid, true, true, true, true, 30, "USD", "us").toList() }.last()
        assertEquals(404, (result as NetworkResult.Failure).errorCode)
    }

    @Test
    fun recentLocationsAreStoredNewestFirstOnce() {
        val places = body { repository.getLocationList("81", "en", "Hel", "fi") }
        runBlocking {
            // Clearing first keeps rows left by other tests in the same database from affecting
            // the expected list.
            repository.deleteAllLocations()
            // Helsinki, Helsinki-Vantaa and Helena are inserted, then Helsinki again; newest first
            // with no duplicate gives Helsinki, Helena, Helsinki-Vantaa.
            places.take(3).forEach { repository.insertLocation(it) }
            repository.insertLocation(places[0])
            val recent: List<LocationListModel> = repository.getRecentLocation().first()
            assertEquals(listOf("Helsinki", "Helena", "Helsinki-Vantaa"), recent.map { it.name })
            repository.deleteAllLocations()
            assertEquals(0, repository.getRecentLocation().first().size)
        }
    }
}
