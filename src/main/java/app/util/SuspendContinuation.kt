/*
 * Continuation holding scope, handle, result and label; invokeSuspend records the resumed value,
 * flags label, then re-enters a.g with itself.
 */
package app.util

import androidx.lifecycle.s_2

import ea.a

import kotlin.coroutines.Continuation

import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlin.jvm.internal.x_2

class SuspendContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {

    var scope: x_2? = null
    var handle: s_2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        // Setting the sign bit keeps the lower 31 bits of label intact.
        this.label = this.label or Integer.MIN_VALUE

        return a.g(null, this)
    }
}
