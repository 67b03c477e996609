package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * The rental company of a result and its pick-up and drop-off desks.
 */
data class AgencyModel(
    val providerCode: String?,
    val name: String?,
    val pickupLocation: LocationModel?,
    val dropoffLocation: LocationModel?
) : Serializable
