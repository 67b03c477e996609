package ec

import kotlin.coroutines.CoroutineContext as l_2

interface g_2<Success> {
    val context: l_2

    /**
     * The result arrives as Any?, so Success is not checked here.
     */
    fun resumeWith(result: Any?)
}
