package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

/**
 * Why the backend refused a request; id 30 means the session id is no longer valid.
 */
data class ErrorDetails(
    val id: Int?,
    val message: String?
) : Serializable
