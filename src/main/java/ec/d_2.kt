package ec

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class d_2(@JvmField val e: Int) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(value1: Any?, value2: Any?): Any? = when (e) {

        // Mode 0 joins with ", " and no leading separator: "" then A gives "A", then B gives "A,
        // B".
        0 -> {
            val acc = value1 as String
            val element = value2 as CoroutineContext.Element
            if (acc.isEmpty()) {
                element.toString()
            } else {
                StringBuilder()
                    .append(acc)
                    .append(", ")
                    .append(element)
                    .toString()
            }
        }

        else -> {
            val acc = value1 as CoroutineContext
            val element = value2 as CoroutineContext.Element

            // Dropping element's key first lets a later element replace an earlier one with the
            // same key.
            val remaining = acc.minusKey(element.key)

            // If nothing else remains, element alone is the result.
            if (remaining === EmptyCoroutineContext) {
                element
            } else {
                val interceptor =
                    remaining.get(ContinuationInterceptor)

                val withoutInterceptor =
                    remaining.minusKey(ContinuationInterceptor)

                // Whatever sits under ContinuationInterceptor's key is always re-wrapped outermost,
                // after element.
                when {
                    interceptor == null ->
                        f_2(remaining, element)

                    withoutInterceptor === EmptyCoroutineContext ->
                        f_2(element, interceptor)

                    else ->
                        f_2(f_2(withoutInterceptor, element), interceptor)
                }
            }
        }
    }
    companion object {
        @JvmField
        val j = d_2(0)
        @JvmField
        val k = d_2(1)
    }
}
