package app.ads

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

internal class StoreProvider(

    private val id: Int,
    @get:JvmName("getOwner")
    public val owner: ComponentActivity
) : Function0<Any> {
    /**
     * Nothing is cached; each call reads the owner's current factory or store.
     */
    fun getFactory(): ViewModelProvider.Factory = this.owner.defaultViewModelProviderFactory

    fun getStore(): ViewModelStore = this.owner.viewModelStore

    // Even ids from 0 to 28 yield the factory, every other id the store
    override fun invoke(): Any = when {
        // For example, id 4 gives the factory, while 5 or 30 give the store.
        id in 0..28 && id % 2 == 0 -> getFactory()
        else -> getStore()
    }
}
