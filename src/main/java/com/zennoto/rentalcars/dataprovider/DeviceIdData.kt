package com.zennoto.rentalcars.dataprovider

/**
 * The id a device registers with and its kind ("gps_adid", "cst_id" or "uuid").
 */
data class DeviceIdData(
    val deviceId: String?,
    val deviceIdType: String?
)
