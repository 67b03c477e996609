package com.zennoto.rentalcars.dataprovider

/**
 * A country the partner site serves, as listed in the countries asset, plus what the app sets on
 * it (the chosen language and currency, ads availability and the user's own country code).
 */
data class RegionModel(
    var currencyCode: String?,
    val countryCode: String?,
    var supportedLanguages: List<String?>?,
    val countryName: String?,
    var adsAvailability: Boolean,
    val continent: String?,
    val metric: Boolean,
    val fullDomainName: String?,
    val currencySymbol: String?,
    var userCountryCode: String?
)
