/*
 * Holds the sponsored offers of a compare-ads answer; the list may be null.
 */
package com.zennoto.rentalcars.dataprovider

data class CmpAdsData(
    val inlineItems: List<AdsData>?
)
