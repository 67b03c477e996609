/*
 * Keeps the filter screen's state as LiveData: passenger and bag counts, stepper end flags, option
 * flags, the "more" label and the average-price text. init sets the starting counts, falling back
 * to defaults when filterModel has no values. onCountChanged writes stepper changes back into
 * filterModel, then calls updateStepperState, which finds each count's position in its list of
 * allowed values. The two option update methods count the selected entries and set their flags.
 * Several public fields are second names for one LiveData object, so a write through one name is
 * seen through the other.
 */
package com.zennoto.rentalcars.ui.filter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.FilterModel2
import com.zennoto.rentalcars.dataprovider.OptionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class FilterViewModel(private val app: Application) : ViewModel()
{
    /**
     * Cancelled in onCleared, which ends any coroutine started in viewModelScope; that scope's
     * work runs on the IO dispatcher.
     */
    private val viewModelJob = Job()
    private val viewModelScope =
        CoroutineScope(viewModelJob + Dispatchers.IO)

    private val _selection = MutableLiveData<Int>()
    val selection = _selection

    private val _hasPrimarySelection = MutableLiveData<Boolean>()
    @JvmField val hasPrimarySelection = _hasPrimarySelection

    private val _hasPrimaryOptions = MutableLiveData<Boolean>()
    @JvmField val hasPrimaryOptions = _hasPrimaryOptions

    private val _hasSecondarySelection = MutableLiveData<Boolean>()
    val hasSecondarySelection = _hasSecondarySelection

    private val _hasSecondaryOptions = MutableLiveData<Boolean>()
    @JvmField val hasSecondaryOptions = _hasSecondaryOptions

    private val _passengers = MutableLiveData<Int>()
    val passengers = _passengers
    /**
     * The same object as passengers, exposed as a Java field; onCountChanged reads the count
     * through this name.
     */
    @JvmField val passengerCount = _passengers

    private val _bags = MutableLiveData<Int>()
    val bags = _bags
    @JvmField val bagCount = _bags

    private val _moreLabel = MutableLiveData<String>()
    @JvmField val moreLabel = _moreLabel

    private val _isPassengersFirst = MutableLiveData<Boolean>()
    val isPassengersFirst = _isPassengersFirst
    @JvmField val passengersAtStart = _isPassengersFirst

    private val _isPassengersLast = MutableLiveData<Boolean>()
    val isPassengersLast = _isPassengersLast
    @JvmField val passengersAtEnd = _isPassengersLast

    private val _isBagsFirst = MutableLiveData<Boolean>()
    val isBagsFirst = _isBagsFirst
    @JvmField val bagsAtStart = _isBagsFirst

    private val _isBagsLast = MutableLiveData<Boolean>()
    val isBagsLast = _isBagsLast
    @JvmField val bagsAtEnd = _isBagsLast

    private val _averagePriceText = MutableLiveData<String>()
    @JvmField val averagePriceText = _averagePriceText

    /**
     * Every read of this model uses safe calls, so with no model the counts fall back to 1 and the
     * value lists to empty.
     */
    @JvmField var filterModel: FilterModel2? = null

    init
    {
        moreLabel.value = ""

        // -1 means nothing is selected. A stored selection wins, then the first allowed value,
        // then 1. For example, values [2, 4, 5] with no selection start the count at 2.
        val selectedPassengers = filterModel?.passengers?.selectedVal ?: -1
        val selectedBags = filterModel?.bags?.selectedVal ?: -1

        if (selectedPassengers != -1)
            passengers.value = selectedPassengers
        else
            passengers.value = filterModel?.passengers?.values?.getOrNull(0) ?: 1

        if (selectedBags != -1)
            bags.value = selectedBags
        else
            bags.value = filterModel?.bags?.values?.getOrNull(0) ?: 1

        val averagePrice = filterModel?.prices?.formattedAveragePrice ?: ""
        // A blank average gives empty text rather than the prefix alone.
        if ((averagePrice.length) > 0)
            averagePriceText.value = app.getString(R.string.average_price_is) + " " + averagePrice
        else
            averagePriceText.value = ""

        updateStepperState()
    }

    companion object
    {
        const val FILTER_RESET = "reset"
    }

    override fun onCleared()
    {
        viewModelJob.cancel()
    }

    /**
     * indexOf gives -1 for a count not in the list. With passenger values [1, 2, 4], a count of 4
     * is index 2 (last, not first) and a count of 3 is -1 (neither). An empty list makes -1 equal
     * size - 1, so that list's last flag is true.
     */
    fun updateStepperState()
    {
        try
        {
            val passengersList = filterModel?.passengers?.values ?: emptyList()
            val bagsList = filterModel?.bags?.values ?: emptyList()

            val selectedPassengers = passengers.value ?: 1
            val selectedBags = bags.value ?: 1

            val passengersIndex = passengersList.indexOf(selectedPassengers)
            val bagsIndex = bagsList.indexOf(selectedBags)

            isPassengersFirst.value = passengersIndex == 0
            isPassengersLast.value = passengersIndex == passengersList.size - 1
            isBagsFirst.value = bagsIndex == 0
            isBagsLast.value = bagsIndex == bagsList.size - 1
        }
        catch (ex: Exception)
        {
            // Any exception leaves all four flags false.
            ex.printStackTrace()
            isPassengersFirst.value = false
            isPassengersLast.value = false
            isBagsFirst.value = false
            isBagsLast.value = false
        }
    }

    /**
     * A stepper moved: its count becomes the filter's selection.
     */
    fun onCountChanged()
    {
        // A count that was never set writes null as the selection.
        filterModel?.passengers?.selectedVal = passengerCount.value
        filterModel?.bags?.selectedVal = bagCount.value
        updateStepperState()
    }

    fun postSelection(value: Int)
    {
        // Assigns .value directly, so callers must be on the main thread.
        _selection.value = value
    }

    fun updatePrimaryOptions(carclass: List<OptionModel>)
    {
        if (carclass.isNotEmpty())
            hasPrimaryOptions.value = true
        else
            hasPrimaryOptions.value = false

        // Entries whose selected is null or false are not counted.
        val selCount = carclass.fold(0) { acc, optionModel ->
            if (optionModel.selected == true)
                acc.inc()
            else
                acc
        }

        if (selCount != 0)
            hasPrimarySelection.value = true
        else
            hasPrimarySelection.value = false

        // Only the first three options count towards the "more" label
        val selectedCount = carclass
            .take(3)
            .fold(0) { acc, env ->
                if (env.selected == true)
                    acc.inc()
                else
                    acc
            }

        // Five options with indexes 1 and 4 selected give selectedCount 1 and the "more" string
        // plus " (1)". With only index 4 selected, the plain "more" string shows while
        // hasPrimarySelection is still true.
        if (selectedCount == 0)
        {
            if (carclass.isEmpty())
                moreLabel.value = ""
            else
                moreLabel.value = app.getString(R.string.more)
        }
        else
            moreLabel.value = app.getString(R.string.more) + " (" + selectedCount + ")"
    }

    /**
     * Makes the same two checks as updatePrimaryOptions, with no label.
     */
    fun updateSecondaryOptions(options: List<OptionModel>)
    {
        if (options.isNotEmpty())
            hasSecondaryOptions.value = true
        else
            hasSecondaryOptions.value = false

        val selCount = options.fold(0) { acc, optionModel ->
            if (optionModel.selected == true)
                acc.inc()
            else
                acc
        }

        if (selCount != 0)
            hasSecondarySelection.value = true
        else
            hasSecondarySelection.value = false
    }
}
