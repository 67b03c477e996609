package com.zennoto.rentalcars.ui.ad

import android.app.Application
import android.content.Context
import android.os.Looper
import app.preferences.SharedPrefsStore
import com.google.gson.Gson
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.dataprovider.RegionModel
import com.zennoto.rentalcars.dataprovider.SelectedDateModel
import com.zennoto.rentalcars.network.ApiService
import com.zennoto.rentalcars.network.Repository
import com.zennoto.rentalcars.room_db.db.AppDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowAdViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefsStore(app.getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE))
    private val vm = ShowAdViewModel(app, Repository(ApiService.create(), AppDataBase.getInstance(app), app, prefs), prefs)

    private fun city(kayakId: String) =
        LocationListModel(0, "c$kayakId", null, "city", null, null, null, null, null, null, null, kayakId, "city", "Helsinki")

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun adsOfTheSavedSearchLoadRankedForTomorrowOrFlagAnErrorWhenThereAreNone() {
        prefs.saveRegionObj(RegionModel("EUR", "fi", listOf("en"), "Finland", true, "Europe", true, "https://www.kayak.com/", "€", "fi"))
        prefs.savePickUpLoc(city("10001"))
        // A pick-up date already past moves the search to tomorrow.
        prefs.prefs.edit().putString("date_model", Gson().toJson(SelectedDateModel("2020-01-01", "2020-01-03", "10am", "10am"))).apply()

        vm.loadDefaultAds()
        waitFor { vm.ads.value != null }
        val ads = vm.ads.value!!
        assertEquals(listOf(1, 2, 3), ads.map { it.rank })
        assertEquals("Cars in Helsinki from ${LocalDate.now().plusDays(1)}", ads[0].headline)
        assertEquals(ads, prefs.getAdsList())
        assertEquals(false, vm.error.value)

        // No ads for a place the ad network doesn't know: the error flag opens the fallback.
        prefs.savePickUpLoc(city("99999"))
        ShowAdViewModel.requestAds(vm)
        waitFor { vm.error.value == true }
        assertEquals(emptyList<Any>(), vm.ads.value)
    }
}
