/*
 * Narrows the search results to the indices of cars that pass every active filter, then hands the
 * surviving list back to the view model on the main dispatcher. It reads the view model's filter
 * model once, counts the selected options in each category and resolves the chosen price,
 * passenger and bag values. It then walks model.filteredLocationsArr, looks up each car in the
 * results list and drops the car's index from a working copy whenever a check fails. Two
 * coroutines go out through model.uiScope: one with the counts and resolved values before the
 * scan, and one with the remaining indices after it. A category with no selected options imposes
 * no constraint.
 */
package app.carsearch

import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.dataprovider.FilterModel2
import com.zennoto.rentalcars.dataprovider.OptionModel
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import logging.Logger

// Applies the selected filter options to the current results and posts the indices that remain.
internal fun carFilterLambda(model: SearchMainViewModel) {
    // Each of these is assigned exactly once below; a null filter model is turned into empty lists
    // and zero values here, so the scan never has to test for it again.
    val safeFilterModel: FilterModel2?
    val safeCarClass: List<OptionModel>
    val safePolicies: List<OptionModel>
    val safeAgency: List<OptionModel>
    val safeFeatures: List<OptionModel>
    val safeSites: List<OptionModel>
    val safePickUpAirportLocation: List<OptionModel>
    val safePickUpNonAirportLocation: List<OptionModel>
    val pickUpAirportLocationCount: Int
    val pickUpNonAirportLocationCount: Int
    val safeMinRangeDataArr: List<Int>
    val safeMinSelected: Int
    val safeMaxSelected: Int
    val safeMinRange: Int
    val safeMaxRange: Int
    val safePassengers: Int
    val safeBags: Int
    val carClassSelectedCount: Int
    val policiesSelectedCount: Int
    val agencySelectedCount: Int
    val featuresSelectedCount: Int
    val sitesSelectedCount: Int

    // The scan removes from this copy while iterating the original list, because removing from the
    // list being iterated would throw ConcurrentModificationException. On a list of Int, remove
    // takes an element, not a position, so it deletes the index value itself; a car failing
    // several checks is removed once and later removes just return false.
    val filteredLocationsTempArr = arrayListOf<Int>()
    filteredLocationsTempArr.addAll(model.filteredLocationsArr)
    safeFilterModel = model.filterModel
    safeCarClass = safeFilterModel?.carClass ?: emptyList()
    safePolicies = safeFilterModel?.policies ?: emptyList()
    safeAgency = safeFilterModel?.agency ?: emptyList()
    safeFeatures = safeFilterModel?.features ?: emptyList()
    safeSites = safeFilterModel?.sites ?: emptyList()

    // Only options whose selected is exactly true are counted, so null counts as unselected; a
    // count of zero later switches off that category's check entirely.
    carClassSelectedCount = safeCarClass.fold(0) { selectedCount, optionModel ->
        if (optionModel.selected == true) {
            selectedCount + 1
        } else {
            selectedCount
        }
    }
    policiesSelectedCount = safePolicies.fold(0) { selectedCount, optionModel ->
        if (optionModel.selected == true) {
            selectedCount + 1
        } else {
            selectedCount
        }
    }

    agencySelectedCount = safeAgency.fold(0) { selectedCount, optionModel ->
        if (optionModel.selected == true) {
            selectedCount + 1
        } else {
            selectedCount
        }
    }

    featuresSelectedCount = safeFeatures.fold(0) { selectedCount, optionModel ->
        if (optionModel.selected == true) {
            selectedCount + 1
        } else {
            selectedCount
        }
    }

    sitesSelectedCount = safeSites.fold(0) { selectedCount, optionModel ->
        if (optionModel.selected == true) {
            selectedCount + 1
        } else {
            selectedCount
        }
    }
    // Airport and non-airport pickup counts are kept apart because the scan treats them as
    // alternatives rather than as two separate requirements.
    safePickUpAirportLocation = safeFilterModel?.pickUpAirportLocation ?: emptyList()
    safePickUpNonAirportLocation = safeFilterModel?.pickUpNonAirportLocation ?: emptyList()
    pickUpAirportLocationCount = safePickUpAirportLocation.fold(0) { count, optionModel -> if (optionModel.selected == true) count + 1 else count }

    pickUpNonAirportLocationCount = safePickUpNonAirportLocation.fold(0) { count, optionModel ->
        if (optionModel.selected == true) count + 1
        else count
    }
    // prices.values holds the price steps, and selectedVal and selectedValMax are positions in it.
    // Example: values [50, 100, 150, 200], selectedVal 1 and selectedValMax absent give a max
    // position of 3, so the range is 100 to 200. Without a filter model both ends become 0.
    safeMinRangeDataArr = safeFilterModel?.prices?.values ?: emptyList()
    safeMinSelected = safeFilterModel?.prices?.selectedVal ?: 0
    safeMaxSelected = safeFilterModel?.prices?.selectedValMax ?: safeMinRangeDataArr.size - 1
    safeMinRange = safeFilterModel?.prices?.values?.get(safeMinSelected) ?: 0
    safeMaxRange = safeFilterModel?.prices?.values?.get(safeMaxSelected) ?: 0
    // The selected passenger value falls back to minSelected, then to 0; bags resolve the same
    // way.
    safePassengers = safeFilterModel?.passengers?.selectedVal ?: safeFilterModel?.passengers?.minSelected ?: 0
    safeBags = safeFilterModel?.bags?.selectedVal ?: safeFilterModel?.bags?.minSelected ?: 0

    // Launched before the scan starts, so the per-category counts and the resolved range are
    // handed over without waiting for the scan's result.
    model.uiScope.launch(context = Dispatchers.Main, block = UpdateFilterStateCoroutine(model, carClassSelectedCount,
        policiesSelectedCount, agencySelectedCount, featuresSelectedCount, sitesSelectedCount, safeMinRange, safeMinRangeDataArr,
        safeMaxRange, safePassengers, safeBags, null) as suspend CoroutineScope.() -> Unit)

    // Each entry is a position in the current results list. If the lookup throws, for example when
    // the position is out of range, the error is printed and the car is skipped, so its index
    // stays in the output.
    model.filteredLocationsArr.forEach { index ->
        val carModel: CarModel? = try {
            (model.resultsLiveData.value?.value ?: emptyList()).get(index)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        carModel?.let { carModelData ->
            Logger.debug("pricefilterCompare = ${carModelData.totalPrice?.toInt()} == $safeMinRange == $safeMaxRange")
            // Prices are truncated with toInt, and a missing price counts as 0. A price exactly
            // one below the minimum is kept as long as price plus one does not exceed the maximum.
            // With a range of 100 to 200, a total of 99.6 becomes 99, and 99 plus 1 is 100, so the
            // car stays; a total of 98 is removed, as is anything above 200.
            if ((carModelData.totalPrice?.toInt() ?: 0) < safeMinRange) {
                if ((carModelData.totalPrice?.toInt() ?: 0) + 1 >= safeMinRange) {
                    if ((carModelData.totalPrice?.toInt() ?: 0) + 1 > safeMaxRange) {
                        filteredLocationsTempArr.remove(index)
                    }
                } else {
                    filteredLocationsTempArr.remove(index)
                }
            } else if ((carModelData.totalPrice?.toInt() ?: 0) > safeMaxRange) {
                filteredLocationsTempArr.remove(index)
            }
            // The car stores a position into the filter's passengers.values, not a count, and the
            // value found there must reach the selected passenger value. A car without this data
            // uses position 0.
            val modelPassengers = carModelData.filter?.passengers ?: 0
            val filterPassengers = safeFilterModel?.passengers?.values?.get(modelPassengers) ?: 0
            Logger.debug("passengerfilterCompare = $safePassengers == $filterPassengers")
            if (filterPassengers < safePassengers) {
                filteredLocationsTempArr.remove(index)
            }
            // Bags follow the same position-into-values rule as passengers.
            val modelBags = carModelData.filter?.bags ?: 0
            val filterBags = safeFilterModel?.bags?.values?.get(modelBags) ?: 0
            Logger.debug("bagsfilterCompare = $safeBags == $filterBags")
            if (filterBags < safeBags) {
                filteredLocationsTempArr.remove(index)
            }
            // Within a category, a car passes if any one of its option positions is selected in
            // the filter list. If a lookup throws, the error is only printed and the car keeps its
            // index for this category. A car with no class data finds nothing and is removed.
            if (carClassSelectedCount != 0) {
                try {
                    val carClassData = carModelData.filter?.carClass
                    var carClassFound = false
                    carClassData?.forEach { carClassIndex ->
                        if (safeCarClass[carClassIndex].selected == true) {
                            carClassFound = true
                        }
                    }
                    if (!carClassFound) {
                        filteredLocationsTempArr.remove(index)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // Policies, agencies, features (read from filter.options) and sites use the same
            // any-selected rule and the same exception handling as car class.
            if (policiesSelectedCount != 0) {
                try {
                    val policies = carModelData.filter?.policies
                    var policyFound = false
                    policies?.forEach { policyIndex ->
                        if (safePolicies[policyIndex].selected == true) {
                            policyFound = true
                        }
                    }
                    if (!policyFound) {
                        filteredLocationsTempArr.remove(index)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (agencySelectedCount != 0) {
                try {
                    val agencies = carModelData.filter?.agency
                    var agencyFound = false
                    agencies?.forEach { agencyIndex ->
                        if (safeAgency[agencyIndex].selected == true) {
                            agencyFound = true
                        }
                    }
                    if (!agencyFound) {
                        filteredLocationsTempArr.remove(index)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (featuresSelectedCount != 0) {
                try {
                    val options = carModelData.filter?.options
                    var optionFound = false
                    options?.forEach { optionIndex ->
                        if (safeFeatures[optionIndex].selected == true) {
                            optionFound = true
                        }
                    }
                    if (!optionFound) {
                        filteredLocationsTempArr.remove(index)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (sitesSelectedCount != 0) {
                try {
                    val sites = carModelData.filter?.sites
                    var siteFound = false
                    sites?.forEach { siteIndex ->
                        if (safeSites[siteIndex].selected == true) {
                            siteFound = true
                        }
                    }
                    if (!siteFound) {
                        filteredLocationsTempArr.remove(index)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // With airport locations selected, a car passes if it is at a selected airport
            // location, or, failing that, at a selected non-airport location when any are
            // selected.
            if (pickUpAirportLocationCount != 0) {
                try {
                    val pickUpAirportLocations = carModelData.filter?.pickUpAirportLocation
                    var pickUpAirportLocationFound = false
                    pickUpAirportLocations?.forEach { pickUpAirportLocationIndex ->
                        if (safePickUpAirportLocation[pickUpAirportLocationIndex].selected == true) {
                            pickUpAirportLocationFound = true
                        }
                    }
                    if (!pickUpAirportLocationFound) {
                        // Not at a selected airport location: fall back to the selected non-airport locations.
                        if (pickUpNonAirportLocationCount != 0) {
                            try {
                                val nonAirportLocations =
                                    carModelData.filter?.pickUpNonAirportLocation
                                var nonAirportLocationFound = false
                                nonAirportLocations?.forEach { nonAirportLocationIndex ->
                                    if (safePickUpNonAirportLocation[nonAirportLocationIndex].selected == true
                                    ) {
                                        nonAirportLocationFound = true
                                    }
                                }
                                if (!nonAirportLocationFound) {
                                    filteredLocationsTempArr.remove(index)
                                }
                            } catch (e: Exception) {
                                // Unlike the other checks, an error in the non-airport fallback
                                // removes the car.
                                e.printStackTrace()
                                filteredLocationsTempArr.remove(index)
                            }
                        } else {
                            filteredLocationsTempArr.remove(index)
                        }
                    }
                } catch (e: Exception) {
                    // An error in the airport lookup itself is only printed, which leaves the car
                    // in the list.
                    e.printStackTrace()
                }
            } else if (pickUpNonAirportLocationCount != 0) {
                // When only non-airport locations are selected, they alone decide the location
                // check.
                try {
                    val nonAirportLocations =
                        carModelData.filter?.pickUpNonAirportLocation
                    var nonAirportLocationFound = false
                    nonAirportLocations?.forEach { nonAirportLocationIndex ->
                        if (safePickUpNonAirportLocation[nonAirportLocationIndex].selected == true
                        ) {
                            nonAirportLocationFound = true
                        }
                    }
                    if (!nonAirportLocationFound) {
                        filteredLocationsTempArr.remove(index)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    // The remaining indices, still in their original order, are posted through
    // PostResultsCoroutine on the main dispatcher.
    model.uiScope.launch(context = Dispatchers.Main, block = PostResultsCoroutine(model, filteredLocationsTempArr, null) as suspend CoroutineScope.() -> Unit)


}

/**
 * The filter pass as SearchMainViewModel launches it.
 */
internal fun CarFilterLambda(model: SearchMainViewModel): suspend CoroutineScope.() -> Unit = { carFilterLambda(model) }
