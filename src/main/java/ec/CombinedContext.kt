package ec

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A context made of [left] and one more [element], as ContextFold's plus step (mode 1) builds it:
 * the stdlib's own CombinedContext is internal to it.
 */
class CombinedContext(private val left: CoroutineContext, private val element: CoroutineContext.Element) : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = element[key] ?: left[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun toString(): String = "[" + fold("") { acc, e -> ContextFold.joinStep.invoke(acc, e) as String } + "]"
}
