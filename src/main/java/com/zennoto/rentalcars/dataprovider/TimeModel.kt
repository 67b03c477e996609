/*
 * Wraps a time label; toString returns only that label, omitting isPrevious.
 */
package com.zennoto.rentalcars.dataprovider

data class TimeModel(val time: String, var isPrevious: Boolean = false) {
    override fun toString(): String {
        return time
    }
}
