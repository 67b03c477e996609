package com.zennoto.rentalcars.dataprovider

/**
 * Event posted when a car search has all its results.
 */
data class CompletedData(
    val completed: Boolean
)
