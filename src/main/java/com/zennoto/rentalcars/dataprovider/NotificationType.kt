/*
 * Names the three kinds a notification can be: NORMAL, AD and AUTORENTALS_AD.
 */
package com.zennoto.rentalcars.dataprovider

enum class NotificationType {
    NORMAL,AD,AUTORENTALS_AD
}
