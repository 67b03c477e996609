/*
 * Room entity storing recent locations, with a generated key and an embedded display type.
 */
package com.zennoto.rentalcars.dataprovider

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The unique index on id blocks a second row with the same id unless the insert's conflict
 * strategy handles it.
 */
@Entity(tableName = "recent_locations", indices = [Index(value = ["id"], unique = true)])
data class LocationListModel(
    @PrimaryKey(autoGenerate = true)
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
    @Embedded(prefix = "display_")
    val displayType: DisplayTypeModel?,
    val kayakId:String?,
    val kayakType:String?,
    val name:String?,
): Serializable
