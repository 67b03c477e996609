package app.booking

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.ObserverAdapter
import app.analytics.EventBus
import app.analytics.logFragmentClose
import app.analytics.setGreetingText
import app.databinding2.SearchFragmentBinding
import app.flight.BaseFragment
import app.preferences.PreferenceStore
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.event_bus.MessageEvent
import com.zennoto.rentalcars.ui.destination.DestinationActivity4
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.zennoto.rentalcars.ui.main.MainViewModel
import com.zennoto.rentalcars.ui.search.SearchViewModel

/**
 * The main screen's first tab: the car search form (pick-up and drop-off places, dates and the
 * same or different drop-off choice).
 */
class BookingFragment : BaseFragment(2) {

    lateinit var binding: SearchFragmentBinding

    lateinit var preferences: PreferenceStore

    lateinit var eventBus: EventBus

    /**
     * Set when a tap leaves for another screen or a dialog.
     */
    var navigationPending = false

    private val searchModel: SearchViewModel by viewModels()

    private val mainModel: MainViewModel by activityViewModels()

    /**
     * Results of the location screen (103) and of the calendar (104) re-post the drop-off tab.
     */
    val locationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), TabSelectionEventHandler(this, 0)
    )
    val calendarLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), TabSelectionEventHandler(this, 1)
    )

    fun getPrefsStore(): PreferenceStore = preferences

    fun getSearchViewModel(): SearchViewModel = searchModel

    fun getViewModel(): MainViewModel = mainModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        binding.setViewModel(searchModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.radioGroup.setOnCheckedChangeListener(DropOffRadioListener(this))
        return binding.root
    }

    /**
     * Wires the form's pending actions (0), the pop-up ads (1 inline list, 2 the auto-rental
     * deal) and the session restarts on connectivity (3) and on the user's registration (4). A
     * posted tab position (the drop-off choice, the swap, a location or calendar result) sets the
     * form's drop-off mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.timeText.setGreetingText()
        searchModel.dateLocationDialogSource.observe(viewLifecycleOwner, ObserverAdapter(0, AdsActionHandler(this, 0)))
        searchModel.dropoffLocationData.observe(viewLifecycleOwner, ObserverAdapter(1, AdsActionHandler(this, 1)))
        searchModel.adsResult.observe(viewLifecycleOwner, ObserverAdapter(2, AdsActionHandler(this, 2)))
        mainModel.connectionState.observe(viewLifecycleOwner, ObserverAdapter(3, AdsActionHandler(this, 3)))
        mainModel.mutableState.observe(viewLifecycleOwner, ObserverAdapter(4, AdsActionHandler(this, 4)))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            eventBus.sharedFlow.collect { event ->
                if (event is MessageEvent.TabPos) searchModel.dropoffTypeFlag.set(event.tabPos ?: 0)
            }
        }
    }

    /**
     * The form shows the places, dates and times saved by the screens it opened.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? MainActivity4)?.setActiveFragment(TAG)
        searchModel.refreshLocations()
    }

    /**
     * Leaving the app from this tab logs a close; leaving for a screen or dialog it opened does not.
     */
    override fun onPause() {
        super.onPause()
        val mainActivity = requireActivity() as? MainActivity4
        if (!requireActivity().isChangingConfigurations && mainActivity != null && mainActivity.isActiveFragment(TAG)) {
            Log.d("AppLifecycle", "Logging app_close event for home_screen")
            logFragmentClose("home_screen", navigationPending)
        }
        navigationPending = false
    }

    /**
     * Opens the location search for the pick-up (0) or drop-off (1) place, in the current drop-off
     * mode; it answers 103 with that mode.
     */
    fun selectTab(position: Int) {
        navigationPending = true
        val intent = Intent(requireContext(), DestinationActivity4::class.java)
        intent.putExtra("position", position)
        intent.putExtra("tabpos", mainModel.tabPosition.get() ?: 0)
        locationLauncher.launch(intent)
    }

    companion object {
        private const val TAG = "BookingFragment"
    }
}
