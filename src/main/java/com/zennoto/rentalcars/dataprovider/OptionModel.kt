package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * One choice of a filter section (a car class, an agency, a site...) and whether it is ticked.
 */
data class OptionModel(
    val value: String?,
    val valueDisplay: String?,
    val count: Int?,
    var selected: Boolean?
) : Serializable
