/*
 * Resolves the lazy owner on each call and returns its ViewModelStore. Every kind does the same,
 * and a value that is not a ViewModelStoreOwner throws ClassCastException.
 */
package app.flight

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreSupplier(
    private val owner: Lazy<*>,
    private val kind: Int
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = when (kind) {
        0 -> (owner.value as ViewModelStoreOwner).viewModelStore
        1 -> (owner.value as ViewModelStoreOwner).viewModelStore
        2 -> (owner.value as ViewModelStoreOwner).viewModelStore
        else -> (owner.value as ViewModelStoreOwner).viewModelStore
    }
}
