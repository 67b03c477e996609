package app.util

import androidx.lifecycle.s_2

import ea.a

import coroutines.g_2

import gc.c_2

import kotlin.jvm.internal.x_2

class SuspendContinuation(continuation: g_2<Any?>) : c_2(continuation) {

    var scope: x_2? = null
    var handle: s_2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label = this.label or Integer.MIN_VALUE

        return a.g(null, this)
    }
}
