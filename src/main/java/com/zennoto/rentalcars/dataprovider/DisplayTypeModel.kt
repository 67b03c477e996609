package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * How a place is labelled: a display name such as "City" and its type key such as "city".
 */
data class DisplayTypeModel(
    val displayName: String?,
    val type: String?
) : Serializable
