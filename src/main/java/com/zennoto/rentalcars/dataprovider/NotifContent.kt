/*
 * Groups integer title and message values with an optional content type.
 */
package com.zennoto.rentalcars.dataprovider

import com.zennoto.rentalcars.notification.ContentType

data class NotifContent(val title:Int,val message:Int,val type:ContentType?=null)
