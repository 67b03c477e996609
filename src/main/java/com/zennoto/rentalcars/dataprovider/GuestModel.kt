/*
 * Holds serializable room, adult and child counts plus caps computed from them.
 */
package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

data class GuestModel (
    var rooms: Int = 1,
    var adults: Int = 2,
    var children: Int = 0,
) : Serializable {
    val maxTotalGuests = 16
    val maxRoomCount = 8
    /**
     * Recomputed on every read, so two adults allow six children.
     */
    val maxChildByAdult: Int
        get() = adults * 3
    val maxGuestByRoom: Int
        get() = rooms * 4
    val totalGuest: Int
        get() = adults + children
}
