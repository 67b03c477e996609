/*
 * Checks that SharedPrefsStore keeps a region in the "M4_CarRental" preferences and takes the
 * language from it. The language is "en" before any region is saved and "fi" once a region
 * supporting only "fi" is saved. It returns to "en" when the saved region lists no supported
 * languages.
 */
package app.preferences

import android.app.Application
import android.content.Context
import com.zennoto.rentalcars.dataprovider.RegionModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefsStoreTest {

    @Test
    fun savedRegionIsReadBackWithItsLanguage() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE)
        val region = RegionModel("EUR", "fi", listOf("fi"), "Finland", true, "Europe", true,
            "https://www.kayak.fi/", "€", "fi")
        assertEquals("en", SharedPrefsStore(prefs).getLanguage())
        // Each step uses a fresh SharedPrefsStore over the same preferences, so the assertions
        // show that the region is read back from storage and not held by one instance.
        SharedPrefsStore(prefs).saveRegionObj(region)
        val store: PreferenceStore = SharedPrefsStore(prefs)
        assertEquals(region, store.regionObj)
        assertEquals("fi", store.language)
        store.saveRegionObj(region.copy(supportedLanguages = emptyList()))
        assertEquals("en", store.language)
    }
}
