package ec

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Mode 1's values are of library types that this lambda only compares with ==, so they are taken
// as Any.

class e_2(
    @JvmField val e: Int,
    @JvmField val j: Any?,
    @JvmField val k: Any?
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(value1: Any?, value2: Any?): Any? = when (e) {
        0 -> {
            val index = k as Ref.IntRef
            val result = j as Array<CoroutineContext>
            val element = value2 as CoroutineContext.Element

            // The post-increment fills slots 0, 1, 2 in call order, so j must have room for every
            // element.
            result[index.element++] = element
            Unit
        }

        else -> {
            val existing = value1 as Any
            val incoming = value2 as Any

            val first = j as Any
            val second = k as Any

            existing == first &&
                incoming == second
        }
    }
}
