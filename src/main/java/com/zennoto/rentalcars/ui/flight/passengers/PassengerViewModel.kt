/*
 * Keeps the traveller counts for the passenger screen and applies increment and decrement actions
 * within the booking limits. The counts start from the stored traveller details. Every change goes
 * through setCounts, which also recomputes the total. Increments are refused at nine travellers,
 * and an infant increment also needs fewer infants than adults. Each refusal posts a string
 * resource id to errorEvents for the screen to show. Decrements stop at one adult and at zero
 * children or infants.
 */
package com.zennoto.rentalcars.ui.flight.passengers

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.PassengerAction
import app.preferences.PreferenceStore
import com.zennoto.rentalcars.R

class PassengerViewModel(private val preferences: PreferenceStore) : ViewModel() {

    @JvmField
    val maxTravellers = 9
    /**
     * Kept private and exposed read-only, so only this class can post errors.
     */
    private val errorMessage = MutableLiveData<Int>()
    val errorEvents: LiveData<Int> = errorMessage
    val adults = ObservableField<Int>(0)
    val children = ObservableField<Int>(0)
    val infants = ObservableField<Int>(0)
    val total = ObservableField<Int>(0)
    // The same counts under the names the screen's binding reads.
    @JvmField
    val adultsCount = adults
    @JvmField
    val childrenCount = children
    @JvmField
    val infantsCount = infants
    @JvmField
    val travellersCount = total

    init {
        with(preferences.travellerDetails) {
            setCounts(adult, children, infants)
        }
    }

    fun applyTravellerType(passengerActionType: PassengerAction) {
        when(passengerActionType) {
            PassengerAction.DECREMENT_CHILD -> adjustCount("c", false)
            PassengerAction.INCREMENT_CHILD -> adjustCount("c", true)
            PassengerAction.DECREMENT_ADULT -> adjustCount("a", false)
            PassengerAction.INCREMENT_ADULT -> adjustCount("a", true)
            PassengerAction.DECREMENT_INFANT -> adjustCount("i", false)
            PassengerAction.INCREMENT_INFANT -> adjustCount("i", true)
        }
    }

    /**
     * A null argument leaves that count unchanged, so a call can change a single count; the total
     * is always recomputed from all three. Example: counts 2, 1, 0 and setCounts(child = 2) give a
     * total of 4.
     */
    fun setCounts(adult: Int? = null, child: Int? = null, infant: Int? = null) {
        adult?.let { adults.set(adult) }
        child?.let { children.set(child) }
        infant?.let { infants.set(infant) }
        // A null adult count is taken as 1 in the total.
        total.set((adults.get() ?: 1) + (children.get() ?: 0) + (infants.get() ?: 0))
    }

    // type: "a" adults, "c" children, "i" infants
    private fun adjustCount(type: String, isIncrement: Boolean) {
        // Total before the change. The !! calls throw if the child or infant field holds null, and
        // a null adult count makes totalCount null, which the !! below then rejects.
        val totalCount = adults.get()?.plus(children.get()!!)?.plus(infants.get()!!)
        when (type) {
            "a" -> {
                if (isIncrement) {
                    totalCount!!.let {
                        // Example: at 8 travellers the adult count rises and the total becomes 9;
                        // at 9 the increment is refused with error_max_travellers.
                        if (it < maxTravellers) setCounts(adults.get()?.plus(1))
                        else errorMessage.value = R.string.error_max_travellers
                    }
                } else {
                    // Removing an adult is ignored at one adult. When infants already equal
                    // adults, an infant is removed too so infants never outnumber adults: 2 adults
                    // and 2 infants become 1 and 1.
                    if (adults.get()!! > 1) {
                        if (infants.get()!! < adults.get()!!) setCounts(adults.get()?.minus(1))
                        else {
                            setCounts(adults.get()?.minus(1))
                            setCounts(infant = infants.get()?.minus(1))
                        }
                    }
                }
            }
            "c" -> {
                if (isIncrement) {
                    totalCount!!.let {
                        if (it < maxTravellers)
                            setCounts(child = children.get()?.plus(1))
                        else errorMessage.value = R.string.error_max_travellers
                    }
                } else {
                    if (children.get()!! > 0) setCounts(child = children.get()?.minus(1))
                }
            }
            "i" -> {
                if (isIncrement) {
                    totalCount!!.let {
                        if (it < maxTravellers) {
                            // With 2 adults and 2 infants this posts error_infants even though the
                            // total is under the cap.
                            if (infants.get()!! < adults.get()!!) {
                                setCounts(infant = infants.get()?.plus(1))
                            } else errorMessage.value = R.string.error_infants
                        } else errorMessage.value = R.string.error_max_travellers
                    }
                } else {
                    if (infants.get()!! > 0) setCounts(infant = infants.get()?.minus(1))
                }
            }
            else -> {
                //DO_NOTHING
            }
        }
    }
}
