/*
 * Drives the flight search screen. onCreateView inflates the data-bound layout and binds it to the
 * view model, and onViewCreated then wires the list adapter, observers on the view model's
 * navigation and errorMessage LiveData, and a property-change callback on tripTypeField. The view
 * model is scoped to a store owner resolved lazily from the fragment itself, and
 * FlightFragmentViewModelFactory picks its factory. Five result launchers are registered when the
 * fragment is constructed, each with its own FlightResultHandler. onResume and onPause work with
 * MainActivity4 so that a screen-close analytics event is logged only while this screen is the
 * active one.
 */
package app.flight

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.ads.ObserverAdapter
import app.ads.ResultActionHandler
import app.analytics.logFragmentClose
import app.analytics.setGreetingText
import app.databinding2.FlightSearchBindingBase
import app.flightlist.FlightListAdapter
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.ui.flight.main.FlightViewModel
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.google.firebase.analytics.FirebaseAnalytics

class FlightFragment : BaseFragment(0) {
    /**
     * Must be set before onViewCreated, and to a SharedPrefsStore, because onViewCreated casts it
     * to that type and the cast throws for any other implementation.
     */
    lateinit var preferences: PreferenceStore

    /**
     * Assigned in onCreateView and read in onViewCreated, so the normal fragment order (create
     * view, then view created) must hold.
     */
    lateinit var binding: FlightSearchBindingBase
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Passed to logFragmentClose and reset to false on every pause, whether or not an event was
     * logged.
     */
    var closeEventLogged = false
    private val ownerProvider: () -> Any? = { this }
    /**
     * The provider returns the fragment itself, so the store owner is this fragment. NONE means no
     * locking, so the first read must not race across threads.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> = kotlin.lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE, OwnerSupplier(ownerProvider, 0))
    /**
     * Built on first access. The store and the factory both come from ownerLazy, so they refer to
     * the same owner.
     */
    val viewModel: FlightViewModel by createViewModelLazy(FlightViewModel::class, storeProducer = StoreSupplier(ownerLazy, 0), factoryProducer = FlightFragmentViewModelFactory(this, ownerLazy, 0))
    /**
     * Created on first access. The cast throws if ModelFactory returns anything other than a
     * FlightListAdapter.
     */
    val adapterLazy: Lazy<FlightListAdapter> = kotlin.lazy { ModelFactory.INSTANCE() as FlightListAdapter }
    // The view model and the list's adapter under the names the handlers use.
    val flightViewModel: FlightViewModel
        get() = viewModel
    val flightLazy: Lazy<FlightListAdapter>
        get() = adapterLazy
    private val tag = "FlightFragment"
    /**
     * Kept so that the same instance can be removed from tripTypeField later. The view model
     * outlives the view, so an unremoved callback would keep firing after the view is gone.
     */
    private var tripTypeCallback: TripTypeCallback? = null
    /**
     * registerForActivityResult must run before the fragment is created, and property initializers
     * satisfy this. The five launchers differ only in the index given to FlightResultHandler.
     */
    val firstResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FlightResultHandler(this, 0))
    val secondResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FlightResultHandler(this, 1))
    val thirdResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FlightResultHandler(this, 2))
    val fourthResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FlightResultHandler(this, 3))
    val fifthResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FlightResultHandler(this, 4))

    /**
     * Records this fragment's tag as active; onPause logs a close only while the tag still
     * matches.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? MainActivity4)?.setActiveFragment(tag)
    }

    override fun onPause() {
        super.onPause()
        val mainActivity: MainActivity4? = requireActivity() as? MainActivity4
        // A configuration change such as a rotation pauses the fragment without closing the
        // screen, so no close event is logged then.
        if (!requireActivity().isChangingConfigurations && mainActivity != null && mainActivity.isActiveFragment(tag)) {
            Log.d("AppLifecycle", "Logging app_close event for flight_screen")
            logFragmentClose(this, "flight_screen", closeEventLogged)
        }
        closeEventLogged = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        setGreetingText(binding.tvWish)
        // Throws ClassCastException if preferences is not a SharedPrefsStore.
        viewModel.updateTravellerSummary(requireContext(), (preferences as SharedPrefsStore).travellerDetails)
        val flightListAdapter = adapterLazy.value
        binding.rvFlights.setAdapter(flightListAdapter)
        // Observers tied to viewLifecycleOwner are dropped when the view is destroyed, so a
        // recreated view does not receive events twice.
        viewModel.navigation.observe(viewLifecycleOwner, ObserverAdapter(8, FlightActionHandler(this, 0)))
        // Removing any earlier callback before adding the new one leaves exactly one registered,
        // even if onViewCreated runs again.
        tripTypeCallback?.let { viewModel.tripTypeField.removeOnPropertyChangedCallback(it) }
        val callback = TripTypeCallback(this)
        tripTypeCallback = callback
        viewModel.tripTypeField.addOnPropertyChangedCallback(callback)
        viewModel.errorMessage.observe(viewLifecycleOwner, ObserverAdapter(8, FlightActionHandler(this, 2)))
        flightListAdapter.clickCallback = ResultActionHandler(1, this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onDestroyView() {
        // Unregisters the callback here because the view model survives view destruction and would
        // otherwise still hold this fragment's callback.
        tripTypeCallback?.let { viewModel.tripTypeField.removeOnPropertyChangedCallback(it) }
        tripTypeCallback = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, com.zennoto.rentalcars.R.layout.fragment_flight, container, false)
        // Lets LiveData expressions in the layout update only while the view's lifecycle is
        // active.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        return binding.getRoot()
    }

    /**
     * Redraws the flight list's row at position after a wrapped click (ClickHandler's last kind).
     */
    fun notifyChanged(position: Int) {
        adapterLazy.value.notifyItemChanged(position)
    }

    companion object {
        const val DEFAULT_FLAG = 0x00000000
    }
}
