/*
 * Continuation exposing its coroutine context, resumed with an untyped result.
 */
package ec

import kotlin.coroutines.CoroutineContext

interface Continuation<Success> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
