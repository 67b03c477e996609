/*
 * Holds mutable adult, child and infant counts, defaulting to one adult and ECONOMY.
 */
package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

data class Traveller(
    var adult: Int = 1,
    var children: Int = 0,
    var infants: Int = 0,
    var classType: ClassEnum = ClassEnum.ECONOMY
) : Serializable {
    /**
     * Recomputed on each read: 2 adults, 1 child and 1 infant give 4.
     */
    val total: Int
        get() = adult + children + infants
}
