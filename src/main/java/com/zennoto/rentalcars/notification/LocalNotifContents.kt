/*
 * Supplies twelve notification contents in three groups of four. Each pairs a title resource with
 * its message resource, and each group carries its own ContentType tag. The Context receiver is
 * not read inside, so the list depends only on the resource ids compiled into R.
 */
package com.zennoto.rentalcars.notification

import android.content.Context
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.NotifContent

/**
 * Positions 0–3 are GENERAL, 4–7 are LOCATION_SPECIFIC and 8–11 are DATE_SPECIFIC, so filtering by
 * type yields four entries each. A new list is built per call.
 */
fun Context.localNotifContents() : List<NotifContent> = listOf(
    NotifContent(R.string.notif_gc_title1,R.string.notif_gc_msg1, ContentType.GENERAL),
    NotifContent(R.string.notif_gc_title2,R.string.notif_gc_msg2, ContentType.GENERAL),
    NotifContent(R.string.notif_gc_title3,R.string.notif_gc_msg3, ContentType.GENERAL),
    NotifContent(R.string.notif_gc_title4,R.string.notif_gc_msg4, ContentType.GENERAL),

    NotifContent(R.string.notif_lsc_title1,R.string.notif_lsc_msg1, ContentType.LOCATION_SPECIFIC),
    NotifContent(R.string.notif_lsc_title2,R.string.notif_lsc_msg2, ContentType.LOCATION_SPECIFIC),
    NotifContent(R.string.notif_lsc_title3,R.string.notif_lsc_msg3, ContentType.LOCATION_SPECIFIC),
    NotifContent(R.string.notif_lsc_title4,R.string.notif_lsc_msg4, ContentType.LOCATION_SPECIFIC),

    NotifContent(R.string.notif_dsc_title1,R.string.notif_dsc_msg1, ContentType.DATE_SPECIFIC),
    NotifContent(R.string.notif_dsc_title2,R.string.notif_dsc_msg2, ContentType.DATE_SPECIFIC),
    NotifContent(R.string.notif_dsc_title3,R.string.notif_dsc_msg3, ContentType.DATE_SPECIFIC),
    NotifContent(R.string.notif_dsc_title4,R.string.notif_dsc_msg4, ContentType.DATE_SPECIFIC)
)
