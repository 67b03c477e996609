package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * Only lId has a default of 0. Serializing throws NotSerializableException unless DisplayTypeModel
 * is Serializable too.
 */
data class LocationListModel(
    val lId: Int = 0,
    val id:String?,
    val displayname:String?,
    val loctype:String?,
    val ctid:String?,
    val cityname:String?,
    val cityonly:String?,
    val ap:String?,
    val apicode:String?,
    val cityWithoutCountry:String?,
    val displayType: DisplayTypeModel?,
    val kayakId:String?,
    val kayakType:String?,
    val name:String?,
): Serializable
