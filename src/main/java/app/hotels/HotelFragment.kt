/*
 * Runs the hotel search screen. onCreate starts loading popular locations, and onViewCreated fills
 * in the guests text and observes the view model's search step. HotelOptionHandler handles each
 * step, either launching one of the three result launchers or building a search link. Each
 * launcher hands its result to SearchResultCallback with its own id: 2 for location, 1 for
 * calendar, 0 for guests. launchingActivity is set before a launch and passed to the close log in
 * onPause.
 */
package app.hotels

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ads.ObserverAdapter
import app.analytics.logFragmentClose
import app.analytics.setGreetingText
import app.databinding2.HotelDetailsBinding
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import app.flight.BaseFragment
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.hotels.HotelViewModel
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HotelFragment : BaseFragment() {
  private lateinit var binding: HotelDetailsBinding
  /**
   * Set to true by HotelOptionHandler before each navigation; onPause reads it and then resets it,
   * so it only covers a single pause.
   */
  var launchingActivity=false
  val viewModel:HotelViewModel by viewModels()
  private val tag="HotelFragment"
    @Inject
    lateinit var preferences:PreferenceStore
    lateinit var firebaseAnalytics: FirebaseAnalytics
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding=DataBindingUtil.inflate(inflater,R.layout.fragment_hotel,container,false)
    binding.viewModel=viewModel
    binding.lifecycleOwner=this@HotelFragment.viewLifecycleOwner

    return binding.root
  }

  /**
   * The launchers are registered as property initializers, during construction, which meets the
   * rule that registration happens before the fragment is STARTED.
   */
  val locationLauncher=registerForActivityResult(ActivityResultContracts.StartActivityForResult(),SearchResultCallback(this,2))
  val calendarLauncher=registerForActivityResult(ActivityResultContracts.StartActivityForResult(),SearchResultCallback(this,1))
  val guestsLauncher= registerForActivityResult(ActivityResultContracts.StartActivityForResult(),SearchResultCallback(this,0))
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    with(viewModel){
      val context=requireContext()
      // The load runs on the IO dispatcher in viewModelScope, so it is tied to the view model
      // rather than to this fragment's view.
      viewModelScope.launch(Dispatchers.IO){
        loadPopularLocations(context)
      }
    }

  }

  override fun onStart() {
    super.onStart()
    requireActivity().window.statusBarColor=requireContext().getColor(R.color.dark_blue)
  }


  override fun onResume() {
    super.onResume()
    requireActivity().window.statusBarColor=requireContext().getColor(R.color.dark_blue)
    // Resetting the start and end states before transitionToEnd replays the entry animation on
    // every resume, not just the first.
    binding.motionLayout.setTransition(R.id.start,R.id.end)
    binding.motionLayout.transitionToEnd()
    (requireActivity() as? MainActivity4)?.setActiveFragment(tag)
  }

  override fun onPause() {
    super.onPause()
    with(requireActivity() as? MainActivity4) {
      // No close event is logged when the activity is being recreated for a configuration change,
      // or when another fragment is marked active; a null cast result also skips it.
      if (!requireActivity().isChangingConfigurations) {
        if (this?.isActiveFragment(tag) == true) {
          Log.d("AppLifecycle", "Logging app_close event for flight_screen")
          logFragmentClose("hotel_screen",launchingActivity)
        }
      }
    }
    launchingActivity=false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    firebaseAnalytics =FirebaseAnalytics.getInstance(requireContext())
    // Assumes guests are already saved; the !! throws NullPointerException when hotelGuests is
    // null.
    val guestModel=(preferences as SharedPrefsStore).hotelGuests!!

    viewModel.updateGuestsText(requireContext(),guestModel)
    binding.distanceText.setGreetingText()
    viewModel.searchStep.observe(viewLifecycleOwner,ObserverAdapter(11,HotelOptionHandler(this,0)))

  }

}
