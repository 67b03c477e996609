/*
 * Holds the last tapped day; the calendar activity observes it to refresh its date labels.
 */
package com.zennoto.rentalcars.ui.flight.calender

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CalendarFlightViewModel : ViewModel()
{
    private val _selectedDate = MutableLiveData<Any>()
    val selectedDate = _selectedDate
}
