/*
 * Wraps System.currentTimeMillis as a no-argument function object returning current epoch
 * milliseconds boxed.
 */
package app.util

import kotlin.jvm.internal.FunctionReferenceImpl

object CurrentTimeMillisRef :
    FunctionReferenceImpl(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return System.currentTimeMillis()
    }
}
