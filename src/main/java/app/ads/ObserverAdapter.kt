/*
 * Adapts a one-argument function into a LiveData Observer that forwards each changed value to the
 * function. Equality and the hash code follow the wrapped function, so two adapters around the
 * same callback compare equal.
 */
package app.ads

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    private val id: Int,
    private val callback: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                this.callback == (other as ObserverAdapter).callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

}
