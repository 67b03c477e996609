package com.zennoto.rentalcars.dataprovider

/**
 * One poll of a car search. sortmap maps each sort key to result positions in that order;
 * agencyLogos maps a provider code to its logos. completed turns true once every site answered.
 */
data class CarListResponse(
    val error: Boolean?,
    val searchid: String?,
    val shareURL: String?,
    val filterData: FilterModel2?,
    val showcount: Int?,
    val resultcount: Int?,
    val sortmap: Map<String, List<Int>>?,
    val carset: List<CarModel>?,
    val agencyLogos: Map<String, Any?>?,
    val completed: Boolean?,
    val errorDetails: ErrorDetails?
)
