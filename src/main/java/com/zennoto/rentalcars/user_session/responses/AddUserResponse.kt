/*
 * Holds a reply's message and user id, both nullable with null defaults.
 */
package com.zennoto.rentalcars.user_session.responses

data class AddUserResponse(
    val msg: String? = null,
    val user_id: Int?= null
)
