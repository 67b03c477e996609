/*
 * Serializable pair of a language name and its code, both nullable.
 */
package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

data class LanguageModel(
    val language: String?,
    val language_code: String?,
):Serializable
