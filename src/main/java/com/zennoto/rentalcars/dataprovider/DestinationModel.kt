package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * A hotel destination from the location search (service 50).
 */
data class DestinationModel(
    val country: String?,
    val airportname: String?,
    val secondary: String?,
    val cityname: String?,
    val timezone: String?,
    val rank: Int?,
    val loctype: String?,
    val searchFormSecondary: String?,
    val rid: String?,
    val ctid: String?,
    val lat: Double?,
    val cid: String?,
    val region: String?,
    val cc: String?,
    val locationId: Int?,
    val lng: Double?,
    val utc: String?,
    val cityonly: String?,
    val entityKey: String?,
    val ptid: String?,
    val indexId: String?,
    val countryName: String?,
    val rc: String?,
    val displayType: DisplayTypeModel?,
    val displayname: String?,
    val kayakType: String?,
    val name: String?,
    val locationname: String?,
    val shortdisplayname: String?,
    val searchFormPrimary: String?,
    val apicode: String?,
    val placeID: String?,
    val hotelCount: Int?,
    val destination_images: DestinationImage?
) : Serializable {
    /**
     * The entity key without its kind ("place:New_York_City" gives "New_York_City"), the form the
     * hotels deeplink's path takes.
     */
    val strippedEntityKey: String?
        get() = entityKey?.substringAfter(":")
}
