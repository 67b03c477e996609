/*
 * Covers the currency flow end to end in one test. It seeds a US region with USD through
 * SharedPrefsStore over the M4_CarRental preferences and opens CurrencyActivity4 with the intent
 * the settings row builds. It then checks the rows, the filter and the pick. Next it writes the
 * booking tab's saved pick-up place and dates as raw JSON strings into the same preferences,
 * starts the main screen and follows the search it launches until cars arrive. The store and the
 * raw preferences share one file, which is what carries the region saved by the currency screen
 * into the later search.
 */
package com.zennoto.rentalcars.ui.currency

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking.BookingFragment
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.RegionModel
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.zennoto.rentalcars.ui.searchmain.SearchMainActivity4
import com.zennoto.rentalcars.ui.settings.settingsRowIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The currency screen the settings tab opens lists the bundled currencies with the region's own
 * checked; picking one saves it in the region and closes the screen; the next car search from the
 * booking tab asks the stand-in in it.
 */
@RunWith(RobolectricTestRunner::class)
class CurrencyScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Opened on the same file name the raw edit below and the other tests use; any other name
     * would start from empty preferences.
     */
    private val store = SharedPrefsStore(app.getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE))

    @Test
    fun pickedCurrencyIsSavedInTheRegion() {
        // Only the currency code is expected to change later; the country code "us" must survive
        // the pick.
        store.saveRegionObj(RegionModel("USD", "us", listOf("en"), "United States", true, "North America", false, "https://www.kayak.com/", "$", "us"))
        val activity = Robolectric.buildActivity(CurrencyActivity4::class.java, settingsRowIntent { it.settingItem3 }).setup().get()
        // Lets the list's adapter receive its rows before the view is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.requireViewById<RecyclerView>(R.id.cashrecycler)
        // row measures and lays the list out at 1000 by 5000 before each lookup, so children exist
        // for the adapter's current contents. single fails if the code is missing or shown twice.
        fun row(code: String): View {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 5000)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .single { it.requireViewById<TextView>(R.id.textView57).text == code }
        }
        // createdFromResId tells which drawable resource each check image came from: USD, the
        // region's own currency, is checked and EUR is not.
        assertEquals(R.drawable.checked_icon, shadowOf(row("USD").requireViewById<ImageView>(R.id.imageView26).drawable).createdFromResId)
        assertEquals(R.drawable.unchecked_icon, shadowOf(row("EUR").requireViewById<ImageView>(R.id.imageView26).drawable).createdFromResId)

        // The search matches codes, ignoring case; a text matching none leaves the list empty.
        val search = activity.requireViewById<TextView>(R.id.textView58)
        search.text = "XYZ"
        assertEquals(0, list.adapter!!.itemCount)
        search.text = "ur"
        // Exactly one bundled code contains "ur" with case ignored.
        assertEquals(1, list.adapter!!.itemCount)
        // Clearing the text restores the full list, so row("EUR") below can find its row.
        search.text = ""

        row("EUR").performClick()
        assertEquals("EUR", store.getRegionObj()!!.currencyCode)
        assertEquals("us", store.getRegionObj()!!.countryCode)
        assertTrue(activity.isFinishing)

        // The booking tab's saved search, then the results screen its search button starts.
        app.getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE).edit()
            .putString("pick_up_loc", """{"id":"c10001","name":"Helsinki","displayname":"Helsinki, Finland","loctype":"city","ctid":"10001","kayakId":"10001","kayakType":"city"}""")
            .putString("date_model", """{"startDate":"2030-05-10","endDate":"2030-05-13","startTime":"10am","endTime":"10am"}""")
            .commit()
        val main = Robolectric.buildActivity(MainActivity4::class.java).setup().get()
        // Tapping the booking tab's detail text starts the search from the saved place and dates.
        main.supportFragmentManager.fragments.filterIsInstance<BookingFragment>().single().binding.detailText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SearchMainActivity4::class.java.name, started.component!!.className)
        val results = Robolectric.buildActivity(SearchMainActivity4::class.java, started).setup().get()
        // Polls up to 400 times. Each pass advances the main looper 500 ms of virtual time and
        // sleeps 20 ms of real time for the reply, which comes to about 8 s of real waiting at
        // most.
        for (i in 0 until 400) {
            if (results.carAdapter.cars.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        assertTrue(results.carAdapter.cars.isNotEmpty())
        // Every car, not just the first, must be priced in EUR and have a total that starts with
        // the euro sign.
        assertTrue(results.carAdapter.cars.all { it.currencyCode == "EUR" && it.displayTotalPrice!!.startsWith("€") })
    }
}
