/*
 * Kind 0 casts the argument to View and returns Unit; any other kind casts it to a0_2 and returns
 * the result's toString.
 */
package app.analytics

import android.view.View
import pe.a0_2

class LambdaAdapter(private val kind: Int, private val action: Function1<Any?, Any?>) :
    Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when(kind) {
            0 -> {
                action(p as View)
                return Unit
            }
            else -> {
                return action(p as a0_2).toString()
            }
        }

    }
}
