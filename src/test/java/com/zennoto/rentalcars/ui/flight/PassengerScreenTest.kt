// PENDING (helper flight): move to src/test/java/com/zennoto/rentalcars/ui/flight/ once GeneratedActivityBase,
// BaseFragment, ClickHandler, ResultActionHandler, CalendarDayDelegate, CarRentalBase and the data-binding
// mapper compile (this folder is not compiled). All passed against a scratch build in which those were
// trimmed to their flight parts, under a plain BaseApplication.
package com.zennoto.rentalcars.ui.flight

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.PassengerBindingBase
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.ClassEnum
import com.zennoto.rentalcars.dataprovider.Traveller
import com.zennoto.rentalcars.ui.flight.FlightScreens.clickRow
import com.zennoto.rentalcars.ui.flight.FlightScreens.idle
import com.zennoto.rentalcars.ui.flight.FlightScreens.open
import com.zennoto.rentalcars.ui.flight.FlightScreens.store
import com.zennoto.rentalcars.ui.flight.passengers.PassengerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PassengerScreenTest {

    @Test
    fun aTenthTravellerIsRefusedAndTheCabinIsSaved() {
        store.travellerDetails = Traveller(5, 4, 0)
        val screen = open(PassengerActivity::class.java, Intent())
        val passengers = DataBindingUtil.findBinding<PassengerBindingBase>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        passengers.ivChildrenAdd.performClick()
        idle()
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.error_max_travellers)))
        assertEquals("4", passengers.tvChildrenCount.text.toString())

        clickRow(passengers.passengerList, ClassEnum.BUSINESS.ordinal)
        passengers.confirmText.performClick()
        idle()
        val saved = Traveller(5, 4, 0, ClassEnum.BUSINESS)
        assertEquals(saved, store.travellerDetails)
        assertEquals(saved, shadowOf(screen).resultIntent.getSerializableExtra("data"))
    }
}
