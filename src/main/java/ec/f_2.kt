package ec

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A context made of [left] and one more [element], as the fold in d_2 (mode 1) builds it: the
 * stdlib's own combined context is internal to it.
 */
class f_2(private val left: CoroutineContext, private val element: CoroutineContext.Element) : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = element[key] ?: left[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> f_2(newLeft, element)
        }
    }

    override fun toString(): String = "[" + fold("") { acc, e -> d_2.j.invoke(acc, e) as String } + "]"
}
