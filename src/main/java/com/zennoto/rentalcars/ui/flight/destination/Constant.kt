package com.zennoto.rentalcars.ui.flight.destination

import android.content.Intent

/**
 * Extras of the airport picker: which end of the flight is picked (a TripType name, sent by the
 * flight form as "from") and the picked airport (read back as "result").
 */
object Constant {
    const val LOCATION_TYPE = "from"
    const val LOCATION_ITEM = "result"
}

/**
 * The enum constant named by the extra, or defaultValue when the extra is missing.
 */
inline fun <reified T : Enum<T>> Intent.getObject(key: String, defaultValue: T): T =
    getStringExtra(key)?.let { enumValueOf<T>(it) } ?: defaultValue
