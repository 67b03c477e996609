package app.flight

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.p1_2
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
import f.e_2
import g.c_2

class FlightFragment : BaseFragment(0) {
    lateinit var preferences: PreferenceStore

    lateinit var binding: FlightSearchBindingBase
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var closeEventLogged = false
    private val ownerProvider = p1_2(1, this)
    /**
     * The owner is resolved once with no locking, and the same instance feeds the store, extras
     * and factory producers.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> = kotlin.lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE, OwnerSupplier(ownerProvider, 0))
    /**
     * First accessed in onCreateView, which is when the view model is created.
     */
    val viewModel: FlightViewModel by createViewModelLazy(FlightViewModel::class, storeProducer = StoreSupplier(ownerLazy, 0), extrasProducer = ExtrasSupplier(ownerLazy, 0), factoryProducer = FlightFragmentViewModelFactory(this, ownerLazy, 0))
    val adapterLazy: Lazy<FlightListAdapter> = kotlin.lazy<FlightListAdapter>(ModelFactory.DEFAULT_FACTORY)
    private val tag = "FlightFragment"
    /**
     * Each launcher passes its own index, 0 to 4, to FlightResultHandler.
     */
    val firstResultLauncher: e_2 = P(c_2(), FlightResultHandler(this, 0)) as e_2
    val secondResultLauncher: e_2 = P(c_2(), FlightResultHandler(this, 1)) as e_2
    val thirdResultLauncher: e_2 = P(c_2(), FlightResultHandler(this, 2)) as e_2
    val fourthResultLauncher: e_2 = P(c_2(), FlightResultHandler(this, 3)) as e_2
    val fifthResultLauncher: e_2 = P(c_2(), FlightResultHandler(this, 4)) as e_2

    /**
     * Records this fragment's tag as active; K logs a close only while the tag still matches.
     */
    override fun H() {
        L = true
        (Q() as? MainActivity4)?.setActiveFragment(tag)
    }

    override fun K() {
        L = true
        val mainActivity: MainActivity4? = Q() as? MainActivity4
        // A configuration change recreates the fragment rather than closing it, so no close event
        // is logged then.
        if (!Q().isChangingConfigurations && mainActivity != null && mainActivity.isActiveFragment(tag)) {
            Log.d("AppLifecycle", "Logging app_close event for flight_screen")
            logFragmentClose(this, "flight_screen", closeEventLogged)
        }
        // Reset on every call, whether or not the close event was logged.
        closeEventLogged = false
    }

    override fun L(view: View) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(R())
        setGreetingText(binding.tvWish)
        // Throws ClassCastException if preferences is any PreferenceStore other than
        // SharedPrefsStore.
        viewModel.updateTravellerSummary(R(), (preferences as SharedPrefsStore).travellerDetails)
        val flightListAdapter = adapterLazy.value
        binding.flightList.setAdapter(flightListAdapter)
        viewModel.navigation.observe(o(), ObserverAdapter(8, FlightActionHandler(this, 0)))
        viewModel.tripTypeField.addOnPropertyChangedCallback(TripTypeCallback(this))
        viewModel.errorMessage.observe(o(), ObserverAdapter(8, FlightActionHandler(this, 2)))
        flightListAdapter.resultHandler = ResultActionHandler(this, 1)
    }

    override fun y(bundle: Bundle?) {
        super.y(bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, com.zennoto.rentalcars.R.layout.fragment_flight, container, false)
        // Needed so LiveData used in the layout updates with the fragment's lifecycle.
        binding.setLifecycleOwner(o())
        binding.setViewModel(viewModel)
        return binding.getRoot()
    }

    companion object {
        const val DEFAULT_FLAG = 0x00000000
    }
}
