package ec

import kotlin.coroutines.CoroutineContext as l_2
import kotlin.coroutines.CoroutineContext.Element as j_2
import kotlin.jvm.functions.Function2 as c_2
import kotlin.jvm.internal.Ref.IntRef as v_2
import kotlin.Unit as q_2

// ad.b_2 and ad.k_2 are library types that this lambda only compares with ==.
private typealias b_2 = Any
private typealias k_2 = Any

class e_2(
    @JvmField val e: Int,
    @JvmField val j: Any?,
    @JvmField val k: Any?
) : kotlin.jvm.internal.Lambda<Any?>(2), c_2<Any?, Any?, Any?> {
    override fun invoke(value1: Any?, value2: Any?): Any? = when (e) {
        0 -> {
            val index = k as v_2
            val result = j as Array<l_2>
            val element = value2 as j_2

            // The post-increment fills slots 0, 1, 2 in call order, so j must have room for every
            // element.
            result[index.element++] = element
            q_2
        }

        else -> {
            val existing = value1 as k_2
            val incoming = value2 as k_2

            val first = j as b_2
            val second = k as b_2

            existing == first &&
                incoming == second
        }
    }
}
