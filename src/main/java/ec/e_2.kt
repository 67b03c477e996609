package ec

import ad.b_2
import ad.k_2
import kotlin.jvm.internal.v_2
import mc.c_2
import zb.q_2

class e_2(
    @JvmField val e: Int,
    @JvmField val j: Any?,
    @JvmField val k: Any?
) : kotlin.jvm.internal.m_2(2), c_2 {
    override fun invoke(value1: Any?, value2: Any?): Any? = when (e) {
        0 -> {
            val index = k as v_2
            val result = j as Array<l_2>
            val element = value2 as j_2

            // The post-increment fills slots 0, 1, 2 in call order, so j must have room for every
            // element.
            result[index.e++] = element
            q_2.a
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
