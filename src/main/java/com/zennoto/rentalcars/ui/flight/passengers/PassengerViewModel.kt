package com.zennoto.rentalcars.ui.flight.passengers

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.PassengerAction
import app.preferences.PreferenceStore
import com.zennoto.rentalcars.R

class PassengerViewModel(private val preferences: PreferenceStore) : ViewModel() {

    /**
     * This cap applies to adults, children and infants combined. Any increment at 9 is refused
     * with error_max_travellers.
     */
    @JvmField
    val maxTravellers = 9
    private val errorMessage = MutableLiveData<Int>()
    val errorEvents: LiveData<Int> = errorMessage
    @JvmField
    val adultsCount = ObservableField<Int>(0)
    @JvmField
    val childrenCount = ObservableField<Int>(0)
    @JvmField
    val infantsCount = ObservableField<Int>(0)
    @JvmField
    val travellersCount = ObservableField<Int>(0)

    init {
        with(preferences.travellerDetails) {
            setCounts(adult, children, infants)
        }
    }

    fun applyTravellerType(passengerActionType: PassengerAction) {
        when(passengerActionType) {
            PassengerAction.CHILDREN_SUB -> adjustCount("c", false)
            PassengerAction.CHILDREN_ADD -> adjustCount("c", true)
            PassengerAction.ADULTS_SUB -> adjustCount("a", false)
            PassengerAction.ADULTS_ADD -> adjustCount("a", true)
            PassengerAction.INFANTS_SUB -> adjustCount("i", false)
            PassengerAction.INFANTS_ADD -> adjustCount("i", true)
        }
    }

    /**
     * A null argument leaves that count unchanged, so one count can be updated alone. The total is
     * recomputed on every call.
     */
    fun setCounts(adult: Int? = null, child: Int? = null, infant: Int? = null) {
        adult?.let { adultsCount.set(adult) }
        child?.let { childrenCount.set(child) }
        infant?.let { infantsCount.set(infant) }
        // Null adults count as 1 here. For example, 2 + 1 + 1 gives 4.
        travellersCount.set((adultsCount.get() ?: 1) + (childrenCount.get() ?: 0) + (infantsCount.get() ?: 0))
    }

    // type: "a" adults, "c" children, "i" infants
    private fun adjustCount(type: String, isIncrement: Boolean) {
        // If children or infants is null, the !! throws.
        val totalCount = adultsCount.get()?.plus(childrenCount.get()!!)?.plus(infantsCount.get()!!)
        when (type) {
            "a" -> {
                if (isIncrement) {
                    totalCount!!.let {
                        if (it < maxTravellers) setCounts(adultsCount.get()?.plus(1))
                        else errorMessage.value = R.string.error_max_travellers
                    }
                } else {
                    // Adults never drop below 1.
                    if (adultsCount.get()!! > 1) {
                        // Infants may not outnumber adults. Removing an adult when the counts are
                        // equal also removes an infant: 2 adults and 2 infants become 1 and 1.
                        if (infantsCount.get()!! < adultsCount.get()!!) setCounts(adultsCount.get()?.minus(1))
                        else {
                            setCounts(adultsCount.get()?.minus(1))
                            setCounts(infant = infantsCount.get()?.minus(1))
                        }
                    }
                }
            }
            "c" -> {
                if (isIncrement) {
                    totalCount!!.let {
                        if (it < maxTravellers)
                            setCounts(child = childrenCount.get()?.plus(1))
                        else errorMessage.value = R.string.error_max_travellers
                    }
                } else {
                    // Children stop at 0.
                    if (childrenCount.get()!! > 0) setCounts(child = childrenCount.get()?.minus(1))
                }
            }
            "i" -> {
                if (isIncrement) {
                    totalCount!!.let {
                        if (it < maxTravellers) {
                            // Each infant needs an adult, so the increment is refused once infants
                            // equal adults. The cap is checked first, so at 9 the max error wins.
                            if (infantsCount.get()!! < adultsCount.get()!!) {
                                setCounts(infant = infantsCount.get()?.plus(1))
                            } else errorMessage.value = R.string.error_infants
                        } else errorMessage.value = R.string.error_max_travellers
                    }
                } else {
                    // Infants stop at 0.
                    if (infantsCount.get()!! > 0) setCounts(infant = infantsCount.get()?.minus(1))
                }
            }
            else -> {
                //DO_NOTHING
            }
        }
    }
}
