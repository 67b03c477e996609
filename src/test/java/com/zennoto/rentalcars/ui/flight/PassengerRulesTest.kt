/*
 * Checks PassengerViewModel's counting rules without a screen. model writes the traveller details
 * to the store before building the view model over it, and counts reads adults, children, infants
 * and the total, in that order, from its observable fields. The test applies add and subtract
 * actions one at a time and checks the counts and the error event after them.
 */
package com.zennoto.rentalcars.ui.flight

import android.content.Context
import model.PassengerAction
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.Traveller
import com.zennoto.rentalcars.ui.flight.passengers.PassengerViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PassengerRulesTest {

    private fun model(traveller: Traveller): PassengerViewModel {
        val store = SharedPrefsStore(RuntimeEnvironment.getApplication().getSharedPreferences("M4_CarRental", Context.MODE_PRIVATE))
        store.travellerDetails = traveller
        return PassengerViewModel(store)
    }

    private fun PassengerViewModel.counts() =
        listOf(adultsCount.get(), childrenCount.get(), infantsCount.get(), travellersCount.get())

    @Test
    fun atLeastOneAdultAndNoMoreInfantsThanAdults() {
        // At least one adult, and no fewer adults than infants: dropping an adult to match the
        // infants takes an infant too, and a further infant is refused.
        val family = model(Traveller(adult = 2, children = 0, infants = 2))
        // Two infants already match two adults, so a third is refused and error_infants is posted.
        family.applyTravellerType(PassengerAction.INFANTS_ADD)
        assertEquals(R.string.error_infants, family.errorEvents.value)
        // Adults 2 → 1 would leave more infants than adults, so infants drop 2 → 1 as well, for a
        // total of 2.
        family.applyTravellerType(PassengerAction.ADULTS_SUB)
        assertEquals(listOf(1, 0, 1, 2), family.counts())
        // Neither the last adult nor a child that isn't there can be removed, so the counts stay
        // 1, 0, 1.
        family.applyTravellerType(PassengerAction.ADULTS_SUB)
        family.applyTravellerType(PassengerAction.CHILDREN_SUB)
        assertEquals(listOf(1, 0, 1, 2), family.counts())
        family.applyTravellerType(PassengerAction.CHILDREN_ADD)
        family.applyTravellerType(PassengerAction.INFANTS_SUB)
        // A child added and an infant removed keep the total at 2: 1, 1, 0.
        assertEquals(listOf(1, 1, 0, 2), family.counts())
    }
}
