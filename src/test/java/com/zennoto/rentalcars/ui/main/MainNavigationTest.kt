/*
 * Builds MainActivity4 with Robolectric and checks its bottom navigation against the pager behind
 * it: item clicks, back handling, and the flight item's visibility, which follows the offers_ads
 * string in the M4_CarRental preferences when a screen is built.
 */
package com.zennoto.rentalcars.ui.main

import android.content.Context
import android.os.Looper
import com.zennoto.rentalcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {

    @Test
    fun bottomNavigationSwitchesPagesAndBackOnTheFirstPageLeaves() {
        val main = Robolectric.buildActivity(MainActivity4::class.java).setup().get()
        val navigation = main.binding.navigation
        // Menu item and expected pager index pairs, visited out of order so every click moves away
        // from the page before it.
        for ((item, page) in listOf(R.id.page_3 to 2, R.id.page_4 to 3, R.id.page_2 to 1, R.id.page_1 to 0)) {
            main.findViewById<android.view.View>(item)!!.performClick()
            // Lets the page switch apply before the pager and selected item are read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, main.binding.pager.currentItem)
            assertEquals(item, navigation.selectedItemId)
        }
        // Back on another page returns to the first; back there leaves the app.
        main.findViewById<android.view.View>(R.id.page_4)!!.performClick()
        // From page index 3, back returns to page 0 and keeps the screen open.
        main.onBackPressed()
        assertEquals(0, main.binding.pager.currentItem)
        assertEquals(R.id.page_1, navigation.selectedItemId)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun flightTabShowsOnlyWhileOffersAdsIsTrue() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE)
        val shown = Robolectric.buildActivity(MainActivity4::class.java).setup().get()
        assertTrue(shown.binding.navigation.menu.findItem(R.id.page_2).isVisible)
        // Stored as the string "false"; commit writes at once, so the screen built next reads it.
        prefs.edit().putString("offers_ads", "false").commit()
        // A fresh screen is needed because visibility is checked per build; the first one keeps
        // its visible item.
        val hidden = Robolectric.buildActivity(MainActivity4::class.java).setup().get()
        assertFalse(hidden.binding.navigation.menu.findItem(R.id.page_2).isVisible)
    }
}
