package app.flight

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(
    private val owner: () -> Any?,
    private val kind: Int
) : () -> Any? {

    /**
     * Kinds 0 to 3 only cast the owner, and a failed cast throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> owner() as ViewModelStoreOwner
        1 -> owner() as ViewModelStoreOwner
        2 -> owner() as ViewModelStoreOwner
        3 -> owner() as ViewModelStoreOwner
        4 -> {
            val attached = owner() as ie.o_2
            if (attached is ie.a) attached.h() else attached
        }
        else -> ac.w_2.k1(owner() as Iterable<*>)
    }
}
