/*
 * Wraps optional notification data with mutable called and shown flags, both starting false.
 */
package com.zennoto.rentalcars.dataprovider

data class NotifCall(
    var isCalled: Boolean=false,
    val notifData: NotificationData? = null,
    var isShown: Boolean=false,
)
