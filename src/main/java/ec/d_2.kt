package ec

import kotlin.coroutines.ContinuationInterceptor as i_2
import kotlin.coroutines.ContinuationInterceptor.Key as h_2
import kotlin.coroutines.CoroutineContext as l_2
import kotlin.coroutines.CoroutineContext.Element as j_2
import kotlin.coroutines.EmptyCoroutineContext as m_2
import kotlin.jvm.functions.Function2 as c_2

class d_2(@JvmField val e: Int) : kotlin.jvm.internal.Lambda<Any?>(2), c_2<Any?, Any?, Any?> {
    override fun invoke(value1: Any?, value2: Any?): Any? = when (e) {

        // Mode 0 joins with ", " and no leading separator: "" then A gives "A", then B gives "A,
        // B".
        0 -> {
            val acc = value1 as String
            val element = value2 as j_2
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
            val acc = value1 as l_2
            val element = value2 as j_2

            // Dropping element's key first lets a later element replace an earlier one with the
            // same key.
            val remaining = acc.minusKey(element.key)

            // If nothing else remains, element alone is the result.
            if (remaining === m_2) {
                element
            } else {
                val interceptor =
                    remaining.get(h_2) as i_2?

                val withoutInterceptor =
                    remaining.minusKey(h_2)

                // Whatever sits under h_2.e is always re-wrapped outermost, after element.
                when {
                    interceptor == null ->
                        f_2(remaining, element)

                    withoutInterceptor === m_2 ->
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
