package app.flight

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AppComponent
import app.booking.BookingFragment
import app.components.ComponentSource
import app.hotels.HotelFragment
import app.viewmodel.fragmentFactory

/**
 * The injecting base of the main screen's tab fragments: componentIndex picks the fragment
 * (0 flight, 2 booking, 3 settings, any other hotel), whose fields are filled from the
 * AppComponent when it attaches; its view models come from the graph's factory.
 */
abstract class BaseFragment(val componentIndex: Int) : Fragment() {

    constructor() : this(1)

    private var injected = false

    override fun onAttach(context: Context) {
        inject()
        super.onAttach(context)
    }

    fun inject() {
        if (injected) return
        injected = true
        val graph = (requireActivity().application as ComponentSource).generatedComponent() as AppComponent
        when (componentIndex) {
            0 -> (this as FlightFragment).preferences = graph.preferenceStoreProvider.get()
            2 -> {
                val booking = this as BookingFragment
                booking.preferences = graph.preferenceStoreProvider.get()
                booking.eventBus = graph.eventBusProvider.get()
            }
            3 -> {}
            else -> (this as HotelFragment).preferences = graph.preferenceStoreProvider.get()
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        fragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
