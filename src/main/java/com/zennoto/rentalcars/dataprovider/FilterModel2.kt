package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * The filter facets of a result list. Each car's CarFilterModel holds positions in these lists.
 */
data class FilterModel2(
    var carClass: List<OptionModel>?,
    var policies: List<OptionModel>?,
    var agency: List<OptionModel>?,
    var features: List<OptionModel>?,
    var sites: List<OptionModel>?,
    var pickUpAirportLocation: List<OptionModel>?,
    var pickUpNonAirportLocation: List<OptionModel>?,
    val prices: PriceRangeModel?,
    val passengers: CountClassModel?,
    val bags: CountClassModel?
) : Serializable
