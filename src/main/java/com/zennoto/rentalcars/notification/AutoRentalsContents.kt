/*
 * Supplies the fixed set of ten notification texts, each pairing a title string resource with its
 * message resource. All ten are tagged GENERAL. The receiver Context is not read, so the extension
 * form only controls where the function can be called.
 */
package com.zennoto.rentalcars.notification

import android.content.Context
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.NotifContent

/**
 * Holds resource ids, not text, and builds a new list on every call. Entry n pairs notif_ar_titlen
 * with notif_ar_msgn.
 */
fun Context.adsContents() : List<NotifContent> = listOf(
    NotifContent(R.string.notif_ar_title1,R.string.notif_ar_msg1, ContentType.GENERAL),
    NotifContent(R.string.notif_ar_title2,R.string.notif_ar_msg2, ContentType.GENERAL),
    NotifContent(R.string.notif_ar_title3,R.string.notif_ar_msg3, ContentType.GENERAL),
    NotifContent(R.string.notif_ar_title4,R.string.notif_ar_msg4, ContentType.GENERAL),
    NotifContent(R.string.notif_ar_title5,R.string.notif_ar_msg5, ContentType.GENERAL),
    NotifContent(R.string.notif_ar_title6,R.string.notif_ar_msg6, ContentType.GENERAL),
    NotifContent(R.string.notif_ar_title7,R.string.notif_ar_msg7, ContentType.GENERAL),
    NotifContent(R.string.notif_ar_title8,R.string.notif_ar_msg8, ContentType.GENERAL),
    NotifContent(R.string.notif_ar_title9,R.string.notif_ar_msg9, ContentType.GENERAL),
    NotifContent(R.string.notif_ar_title10,R.string.notif_ar_msg10, ContentType.GENERAL),
)
