/*
 * Supplies the ViewModelProvider.Factory that createViewModelLazy requests when FlightFragment's
 * view model is first read. Each call resolves the lazily obtained store owner and returns its
 * default factory, or the fragment's factory when the owner offers none.
 */
package app.flight

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FlightFragmentViewModelFactory(
    val fragment: Fragment,
    val storeOwnerLazy: Lazy<ViewModelStoreOwner>,
    val stateIndex: Int
) : Function0<ViewModelProvider.Factory> {

    // Prefers the store owner's default factory and falls back to the fragment's own.
    fun resolveViewModelFactory(): ViewModelProvider.Factory {
        // If the owner does not implement HasDefaultViewModelProviderFactory, the safe cast yields
        // null and the fragment's factory is used instead.
        val owner = storeOwnerLazy.value as? HasDefaultViewModelProviderFactory
        val defaultFactory = owner?.defaultViewModelProviderFactory
        return defaultFactory ?: fragment.defaultViewModelProviderFactory
    }

    override fun invoke(): ViewModelProvider.Factory = resolveViewModelFactory()
}
