package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * An ad's estimated price, already formatted for the user.
 */
data class CPCModel(
    val localizedPrice: String?
) : Serializable
