package ec

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Mode 1's values are of library types that this lambda only compares with ==, so they are taken
// as Any.

class CapturingLambda(
    @JvmField val mode: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(value1: Any?, value2: Any?): Any? = when (mode) {
        0 -> {
            val index = captured2 as Ref.IntRef
            val result = captured1 as Array<CoroutineContext>
            val element = value2 as CoroutineContext.Element

            // The post-increment fills slots 0, 1, 2 in call order, so captured1 must have room for
            // every element.
            result[index.element++] = element
            Unit
        }

        else -> {
            val existing = value1 as Any
            val incoming = value2 as Any

            val first = captured1 as Any
            val second = captured2 as Any

            existing == first &&
                incoming == second
        }
    }
}
