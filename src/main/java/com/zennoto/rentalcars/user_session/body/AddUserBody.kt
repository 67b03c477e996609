package com.zennoto.rentalcars.user_session.body

/**
 * Registers a device: its id and id kind, the app, the app-set and instance ids and how the user
 * came to the app.
 */
data class AddUserBody(
    val deviceId: String?,
    val deviceIdType: String?,
    val appName: String?,
    val appSetId: String?,
    val instanceId: String?,
    val source: String?
)
