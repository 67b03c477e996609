package ec

import kotlin.coroutines.CoroutineContext

interface g_2<Success> {
    val context: CoroutineContext

    /**
     * The result arrives as Any?, so Success is not checked here.
     */
    fun resumeWith(result: Any?)
}
