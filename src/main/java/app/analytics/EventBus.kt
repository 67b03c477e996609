/*
 * Emits tab positions from a new IO coroutine per post; with no replay, an event posted while
 * nothing collects is dropped.
 */
package app.analytics

import com.zennoto.rentalcars.dataprovider.event_bus.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EventBus {
    val sharedFlow = MutableSharedFlow<MessageEvent>()
    fun postEvent(pos: MessageEvent.TabPos) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedFlow.emit(pos)
        }
    }
}
