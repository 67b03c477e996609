/*
 * Carries one sid value, which is null when absent.
 */
package com.zennoto.rentalcars.dataprovider

data class SessionResponse(
    val sid: String?
)
