package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * One row of a car's deal list: a "provider" row points at providers[providerIndex]; "tablist"
 * rows carry tabs and "navigation" rows a text, each pointing at another group by
 * providerDisplaysIndex.
 */
data class ProviderDisplayModel(
    val type: String?,
    val text: String?,
    val providerIndex: Int?,
    val providerDisplaysIndex: Int?,
    val useLogo: Boolean?,
    val bookButtonType: String?,
    val tabs: List<TabModel>?
) : Serializable
