package com.zennoto.rentalcars.ui.filter

import android.app.Application
import com.zennoto.rentalcars.dataprovider.CountClassModel
import com.zennoto.rentalcars.dataprovider.FilterModel2
import com.zennoto.rentalcars.dataprovider.OptionModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterViewModelTest {

    private val vm = FilterViewModel(RuntimeEnvironment.getApplication())

    private fun option(selected: Boolean) = OptionModel("x", "x", 1, selected)

    @Test
    fun steppersChooseTheFilterCountsAndTheCarClassLabelCountsTheFirstThreeTicked() {
        vm.filterModel = FilterModel2(null, null, null, null, null, null, null, null,
            CountClassModel(listOf(2, 4, 5), null, 2), CountClassModel(listOf(1, 3), null, 1))
        vm.passengerCount.value = 5
        vm.bagCount.value = 1
        vm.onCountChanged()
        assertEquals(5, vm.filterModel!!.passengers!!.selectedVal)
        assertEquals(1, vm.filterModel!!.bags!!.selectedVal)
        assertEquals(listOf(false, true, true, false), listOf(vm.passengersAtStart.value, vm.passengersAtEnd.value, vm.bagsAtStart.value, vm.bagsAtEnd.value))

        vm.updatePrimaryOptions(listOf(option(false), option(true), option(false), option(true)))
        assertEquals("More (1)", vm.moreLabel.value)
        assertEquals(true, vm.hasPrimarySelection.value)
        vm.updatePrimaryOptions(listOf(option(false)))
        assertEquals("More", vm.moreLabel.value)
        assertEquals(false, vm.hasPrimarySelection.value)
    }
}
