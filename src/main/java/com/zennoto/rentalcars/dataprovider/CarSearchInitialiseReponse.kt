/*
 * Answers the start of a car search with its searchid, or with error and errorDetails.
 */
package com.zennoto.rentalcars.dataprovider

data class CarSearchInitialiseReponse(
    val error: Boolean?,
    val searchid: String?,
    val errorDetails: ErrorDetails?
)
