/*
 * Provides two fold steps over coroutine context elements, selected by mode. Mode 0 joins element
 * strings with ", ". Mode 1 merges an element into an accumulated context. The companion keeps one
 * shared instance of each step.
 */
package ec

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContextFold(@JvmField val mode: Int) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(value1: Any?, value2: Any?): Any? = when (mode) {

        0 -> {
            val acc = value1 as String
            val element = value2 as CoroutineContext.Element
            // The first element is written without a separator. For example, folding A then B
            // gives "A" and then "A, B".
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

            // Dropping any element with the same key makes the incoming element replace it instead
            // of duplicating it.
            val remaining = acc.minusKey(element.key)

            // If nothing else remains, the element alone is the result, with no wrapper.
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
                    // Without an interceptor, the element is simply appended after the remaining
                    // context.
                    interceptor == null ->
                        CombinedContext(remaining, element)

                    // For example, if remaining holds only interceptor I, the result is
                    // CombinedContext(element, I).
                    withoutInterceptor === EmptyCoroutineContext ->
                        CombinedContext(element, interceptor)

                    else ->
                        CombinedContext(CombinedContext(withoutInterceptor, element), interceptor)
                }
            }
        }
    }
    companion object {
        @JvmField
        val joinStep = ContextFold(0)
        @JvmField
        val plusStep = ContextFold(1)
    }
}
