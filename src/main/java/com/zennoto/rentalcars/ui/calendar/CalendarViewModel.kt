/*
 * Holds the calendar screen's LiveData state: selectedDate carries the "1" or "2" action that
 * CalendarActivity4 observes, timeSlots holds the hourly TimeModel list, and two fields hold the
 * pick-up and drop-off day labels.
 */
package com.zennoto.rentalcars.ui.calendar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennoto.rentalcars.dataprovider.TimeModel

class CalendarViewModel(application: Application) : AndroidViewModel(application) {

    private val _selectedDate = MutableLiveData<String>()
    val selectedDate: MutableLiveData<String> = _selectedDate

    val timeSlots = MutableLiveData<List<TimeModel>>()

    val pickUpLabel = MutableLiveData<String>()
    val dropOffLabel = MutableLiveData<String>()
}
