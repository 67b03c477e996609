/*
 * Holds one location record as immutable, all-nullable fields, mostly plain strings, so values
 * such as lat, lng and utc stay text and need parsing before use, plus nested image and
 * display-type objects; FlightModel uses it for both its departure and arrival ends.
 */
package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * Java serialization of an instance fails unless any non-null DestinationImage or DisplayTypeModel
 * it holds is itself serializable.
 */
data class WelroNixModel(
    val id: String?,
    val displayname: String?,
    val loctype: String?,
    val cid: String?,
    val rid: String?,
    val ctid: String?,
    val lat: String?,
    val lng: String?,
    val cc: String?,
    val country: String?,
    val rc: String?,
    val cityname: String?,
    val timezone: String?,
    val utc: String?,
    val airportname: String?,
    val ap: String?,
    val apicode: String?,
    val cityonly: String?,
    val destination_images: DestinationImage?,
    val displayType: DisplayTypeModel?,
    val entityKey: String?,
    val indexId: String?,
    val isMetroOnly: Boolean?,
    val kayakId: String?,
    val kayakType: String?,
    val locationname: String?,
    val name: String?,
    val objectID: String?,
    val placeID: String?,
    val ptid: String?,
    val region: String?,
    val searchFormPrimary: String?,
    val searchFormSecondary: String?,
    val secondary: String?,
    val shortdisplayname: String?,
    val smartyDisplay: String?


) : Serializable
