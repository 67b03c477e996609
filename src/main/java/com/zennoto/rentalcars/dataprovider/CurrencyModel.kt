/*
 * Pairs a currency's abbreviation with its currency text; either may be null.
 */
package com.zennoto.rentalcars.dataprovider

data class CurrencyModel(
    val abbreviation: String?,
    val currency: String?
)
