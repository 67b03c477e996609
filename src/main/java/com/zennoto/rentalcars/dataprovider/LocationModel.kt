/*
 * Holds one location record with address, city, coordinates, category and type, airport code and
 * name, and an overall score; every field is nullable, and the class is Serializable.
 */
package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

data class LocationModel(
    val originCenter: String?,
    val originSearch: String?,
    val address: String?,
    val city: String?,
    val lat: Double?,
    val lon: Double?,
    val locCategory: String?,
    val locType: String?,
    val airportCode: String?,
    val airportName: String?,
    val ctid: String?,
    val cc: String?,
    val overallScore: ScoreModel?
): Serializable
