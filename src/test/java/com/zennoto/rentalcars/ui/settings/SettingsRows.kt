/*
 * Builds a main screen, opens the settings tab through page_4 and taps the row the caller picks
 * from the tab's binding. It returns the intent Robolectric recorded, so a test can start that
 * screen as the tab would.
 */
package com.zennoto.rentalcars.ui.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import app.databinding2.SettingBindingBase
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.main.MainActivity4
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import settings.SettingsFragment

/** The intent the main screen's settings tab starts when the user taps the given row. */
fun settingsRowIntent(row: (SettingBindingBase) -> View): Intent {
    val main = Robolectric.buildActivity(MainActivity4::class.java).setup().get()
    main.findViewById<View>(R.id.page_4)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // single() throws unless exactly one SettingsFragment is attached.
    val tab = main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    row(tab.binding).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return shadowOf(main).nextStartedActivity
}
