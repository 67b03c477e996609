/*
 * Holds the sponsored offers of an ads answer; the list may be null.
 */
package com.zennoto.rentalcars.dataprovider

data class AdsResponse(
    val inlineItems: List<AdsData>?
)
