/*
 * Closed set of messages; its one variant carries a nullable tab position.
 */
package com.zennoto.rentalcars.dataprovider.event_bus

sealed class MessageEvent {
    data class TabPos(val tabPos: Int?) : MessageEvent()
}
