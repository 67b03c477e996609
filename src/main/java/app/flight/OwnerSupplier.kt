package app.flight

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(
    private val owner: () -> Any?,
    private val kind: Int
) : () -> ViewModelStoreOwner {

    /**
     * Every kind only casts the owner, and a failed cast throws ClassCastException.
     */
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        0 -> owner() as ViewModelStoreOwner
        1 -> owner() as ViewModelStoreOwner
        2 -> owner() as ViewModelStoreOwner
        3 -> owner() as ViewModelStoreOwner
        else -> owner() as ViewModelStoreOwner
    }
}
