/*
 * Carries a notification's text, redirect URL, tab position, ad, trigger time, id, type and read
 * flag; every field defaults to null, and several stay mutable after creation.
 */
package com.zennoto.rentalcars.dataprovider

import java.io.Serializable
import java.time.OffsetDateTime

data class NotificationData(
    var title: String? = null,
    var message: String? = null,
    val contentType:String? = null,
    var redirectUrl:String? = null,
    val tabPos:Int?=null,
    var ad: AdsData? = null,
    var triggerTime: OffsetDateTime? = null,
    val id:Int? = null,
    var type: NotificationType? = null,
    val isRead: Boolean? = null,
    val adTimer:Long?=null
):Serializable
