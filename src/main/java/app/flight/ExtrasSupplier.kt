/*
 * Supplies the CreationExtras for a view model lookup by resolving a lazily held owner at call
 * time. Every kind runs the same steps: cast the owner to ViewModelStoreOwner, then return its
 * defaultViewModelCreationExtras when it also has a default factory, and otherwise return
 * CreationExtras.Empty.
 */
package app.flight

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasSupplier(
    private val owner: Lazy<*>,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The lazy value is forced here, not at construction, and a value that is not a
            // ViewModelStoreOwner throws ClassCastException.
            val result = owner.value as ViewModelStoreOwner
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }

        1 -> {
            val result = owner.value as ViewModelStoreOwner
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }

        2 -> {
            val result = owner.value as ViewModelStoreOwner
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }

        else -> {
            val result = owner.value as ViewModelStoreOwner
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
