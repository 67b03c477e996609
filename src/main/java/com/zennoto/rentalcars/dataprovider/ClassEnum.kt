package com.zennoto.rentalcars.dataprovider

import com.zennoto.rentalcars.R

/**
 * Cabin class of a flight search: classID goes into the partner's search URL, titleRes is shown.
 */
enum class ClassEnum(val classID: String, val titleRes: Int) {
    ECONOMY("economy", R.string.cabin_economy),
    PREMIUM_ECONOMY("premium", R.string.cabin_premium),
    BUSINESS("business", R.string.cabin_business),
    FIRST("first", R.string.cabin_first)
}
