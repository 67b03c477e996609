/*
 * Tags that group notification contents into general, location and date sets.
 */
package com.zennoto.rentalcars.notification

enum class ContentType {
    GENERAL,
    LOCATION_SPECIFIC,
    DATE_SPECIFIC
}
