/*
 * Holds the guest counts for the guest screen, starting from the stored hotel guests or, when none
 * are stored, from two adults, no children and one room.
 */
package com.zennoto.rentalcars.ui.hotels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennoto.rentalcars.dataprovider.GuestModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.preferences.PreferenceStore

@HiltViewModel
class GuestsViewModel @Inject constructor(
    val preferences: PreferenceStore
) : ViewModel() {
    val guestModel: GuestModel by lazy {
        preferences.getHotelGuests() ?: GuestModel(adults = 2, children = 0, rooms = 1)
    }

    @JvmField
    val mutableGuests = MutableLiveData<GuestModel>()
    /**
     * guests is the same object as mutableGuests, so both names always share one value.
     */
    @JvmField
    val guests = mutableGuests

    @JvmField
    val mutableResult = MutableLiveData<String?>()
    val result = mutableResult

    init {
        guests.value = guestModel
    }
}
