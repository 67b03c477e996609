/*
 * Describes a tab; every field is nullable, including index and selection.
 */
package com.zennoto.rentalcars.dataprovider

data class TabModel(
    val type: String?,
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val providerDisplaysIndex: Int?,
    val selected: Boolean?
)
