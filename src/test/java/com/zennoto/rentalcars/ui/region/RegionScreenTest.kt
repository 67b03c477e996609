/*
 * Drives the region screen under Robolectric, reading results back through the same preferences
 * file the other tests use. openRegions sets a SIM country and starts the screen with the intent
 * the settings tab's region row produces. clickRegion lays out the list and taps the row whose
 * name text matches. One test taps a region with two languages and picks the second language in
 * the dialog. It then checks the saved region, the language, the emptied ads list and the locale
 * of the main screen started next. The other test filters by search text, checks that back refuses
 * to leave without a saved region, then taps a one-language region.
 */
package com.zennoto.rentalcars.ui.region

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.locale.PickMode
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.zennoto.rentalcars.ui.settings.settingsRowIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A new user picks a region on the region screen the settings tab opens: one with two languages
 * asks which, and the main screen comes back in that language with the region saved.
 */
@RunWith(RobolectricTestRunner::class)
class RegionScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Reads and writes "M4_CarRental", the file whose region, language and ads entries the checks
     * below expect the screen to have written.
     */
    private val store = SharedPrefsStore(app.getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE))

    private fun openRegions(): RegionActivity4 {
        // The SIM's country gives the start its region at once (no IP lookup left running).
        shadowOf(app.getSystemService(TelephonyManager::class.java)!!).setSimCountryIso("DE")
        // settingsRowIntent taps settingItem2 on a built main screen and returns the intent it
        // started, so this opens the screen as the tab would; setup() runs create through resume.
        val activity = Robolectric.buildActivity(RegionActivity4::class.java, settingsRowIntent { it.settingItem2 }).setup().get()
        // Runs work posted to the main looper during start-up, so the list is filled before any
        // click.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun RegionActivity4.clickRegion(name: String) {
        val list = requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.regionrecycler)
        // Only children that are laid out can be searched, so the 1000 by 5000 layout must be tall
        // enough for the wanted row; single() throws if no row, or more than one row, shows the
        // name.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.requireViewById<TextView>(R.id.textView57).text == name }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun regionWithTwoLanguagesAsksWhichAndReturnsInIt() {
        // One saved ad, so the later empty-list check shows that choosing a region cleared it.
        store.saveAdsList(listOf(AdsData("Ad", null, null, null, null, null, null, null, null, 1, null)))
        val activity = openRegions()
        activity.clickRegion("Canada")
        // The cast fails if the latest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val items = dialog.listView
        assertEquals(listOf("English", "Français"), (0 until items.adapter.count).map { items.adapter.getItem(it) })
        // Position 1 is the second item, "Français"; passing a view from getView gives the click
        // listener a real row.
        items.performItemClick(items.adapter.getView(1, null, items), 1, 1)
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity4::class.java.name, next.component!!.className)
        // Checks only that the FLAG_ACTIVITY_CLEAR_TOP bit is set among the intent's flags.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(activity.isFinishing)
        val region = store.getRegionObj()!!
        assertEquals("ca", region.countryCode)
        assertTrue(region.adsAvailability)
        assertEquals("fr", store.getLanguage())
        assertEquals(emptyList<AdsData>(), store.getAdsList())
        // Building the main screen from the recorded intent shows whether the saved language
        // reaches its resources at creation.
        val main = Robolectric.buildActivity(MainActivity4::class.java, next).setup().get()
        assertEquals("fr", main.resources.configuration.locales[0].language)
    }

    @Test
    fun searchFiltersAndBackWaitsForARegion() {
        val activity = openRegions()
        // As after a start that found no region (no SIM country, no answer to the IP lookup).
        store.prefs.edit().remove("region_obj").commit()
        val list = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.regionrecycler)
        // The adapter count is read right after setting the text, so filtering follows the text
        // with no further step; "Atlantis" must match no row.
        activity.requireViewById<TextView>(R.id.textView58).text = "Atlantis"
        assertEquals(0, list.adapter!!.itemCount)
        activity.requireViewById<TextView>(R.id.textView58).text = "ger"
        // Only one region is expected to match "ger".
        assertEquals(1, list.adapter!!.itemCount)

        activity.requireViewById<android.view.View>(R.id.backButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without a saved region, back neither finishes the screen nor leaves; it only toasts the
        // select_region string.
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.select_region), ShadowToast.getTextOfLatestToast())

        // A region with one language is taken at once, in that language.
        activity.clickRegion("Germany")
        // Both the saved region and the locale PickMode saved must be "de".
        assertEquals("de", store.getRegionObj()!!.countryCode)
        assertEquals("de", PickMode.getSavedLocale(app)!!.language)
        assertTrue(activity.isFinishing)
    }
}
