package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * One sponsored offer of the ads list. rank orders the ads (lowest first); impressionUrl and
 * deepLink are paths on the region's domain.
 */
data class AdsData(
    var headline: String?,
    var description: String?,
    var title: String?,
    var site: String?,
    var type: String?,
    var logoUrl: String?,
    var deepLink: String?,
    var impressionUrl: String?,
    var bookingButtonText: String?,
    var rank: Int?,
    var cpcEstimate: CPCModel?
) : Serializable
