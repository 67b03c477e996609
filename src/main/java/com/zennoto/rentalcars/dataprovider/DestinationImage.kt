package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * The same picture of a place as JPEG and as WEBP.
 */
data class DestinationImage(
    val jpeg: String?,
    val webp: String?
) : Serializable
