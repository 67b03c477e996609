package app.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.EventBus
import app.databinding2.SearchFragmentBinding
import app.flight.BaseFragment
import app.preferences.PreferenceStore
import com.zennoto.rentalcars.R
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

    private val searchViewModel: SearchViewModel by viewModels()

    private val viewModel: MainViewModel by activityViewModels()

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

    fun getSearchViewModel(): SearchViewModel = searchViewModel

    fun getViewModel(): MainViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        binding.setViewModel(searchViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.radioGroup.setOnCheckedChangeListener(DropOffRadioListener(this))
        return binding.root
    }

    /**
     * Shows the same (0) or different (1) drop-off form.
     */
    fun selectTab(position: Int) {
        searchViewModel.dropoffTypeFlag.set(position)
    }
}
