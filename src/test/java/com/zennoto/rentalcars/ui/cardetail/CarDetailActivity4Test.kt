package com.zennoto.rentalcars.ui.cardetail

import android.view.View
import com.zennoto.rentalcars.StandInServer
import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.idle
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.open
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.rows
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.searchFromTheBookingTab
import com.zennoto.rentalcars.ui.searchmain.CarSearchScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarDetailActivity4Test {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    @After
    fun close() = CarSearchScreens.closeAll()

    @Test
    fun aDetailsErrorListsTheCarsOwnDeals() {
        val search = searchFromTheBookingTab()
        waitFor { search.viewModel.hasResults && search.carAdapter.itemCount == 10 }
        rows(search.binding.nothingroundFound)[0].binding.carLayout.performClick()
        val intent = shadowOf(search).nextStartedActivity
        // A result the stand-in no longer knows: it answers the details with an error.
        val car = intent.getSerializableExtra("data") as CarModel
        intent.putExtra("data", car.copy(id = car.id + "-gone"))
        val detail = open<CarDetailActivity4>(intent)
        waitFor { detail.viewModel.messageLiveData.value == true }
        idle()
        assertEquals(detail.dealsAdapter, detail.binding.recyclerView.adapter)
        assertEquals(car.providers!!.size, detail.dealsAdapter.itemCount)
        assertEquals(View.GONE, detail.binding.layoutFooter.visibility)
    }
}
