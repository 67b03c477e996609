/*
 * Drives a location search screen where one of two text fields, pick-up or drop-off, is editable
 * at a time while the other shows the saved location from preferences. The intent's "position"
 * extra picks the starting field, the two swap taps flip it, and updateFields rebuilds both fields
 * each time. A connectivity receiver also calls updateFields on network changes, but only between
 * onStart and onStop. Typing goes through a debounced listener, and three LiveData streams of the
 * shared DestinationViewModel are observed to feed two ChipAndDestAdapter lists. Clearing deletes
 * stored locations and pushes an empty recent list, and onStop logs whether anything changed.
 */
package com.zennoto.rentalcars.ui.destination

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import app.ui.clicks.GeneratedActivityBase
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.util.NetworkChangeReceiver
import app.databinding2.DestinationBindingBase
import app.analytics.OneShot
import app.analytics.addDebouncedTextListener
import app.analytics.logAppClose
import app.network.HolderFactory
import app.ui.destination.DestinationLambda
import app.ui.destination.LocationInterface
import app.ui.destination.deleteLocations
import kotlinx.coroutines.launch
import app.welnono.ChipAndDestAdapter
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore

class DestinationActivity4 : GeneratedActivityBase(3), LocationInterface, View.OnClickListener {

    lateinit var preferences: PreferenceStore

    /**
     * Creates the view model on first access from the activity's own ViewModelStore, so it
     * survives configuration changes and every getViewModel call returns the same instance.
     * Building it needs the default factory to supply its repository and preference store.
     */
    private val viewModelLazy = ViewModelLazy(
            DestinationViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
    )

    fun getViewModel(): DestinationViewModel {
        return viewModelLazy.value
    }


    companion object {
        private const val DEFAULT_INT = 0
    }

    var position: Int = DEFAULT_INT
    var tabPosition: Int = DEFAULT_INT

    lateinit var binding: DestinationBindingBase

    lateinit var firstAdapter: ChipAndDestAdapter
    lateinit var secondAdapter: ChipAndDestAdapter

    private lateinit var networkChangeReceiver: NetworkChangeReceiver
    private lateinit var intentFilter: IntentFilter

    /**
     * Set on back press and on clearing recents, reported by logAppClose in onStop and then reset,
     * so each report covers only the time since the previous stop.
     */
    var changed: Boolean = false

    override fun onBackPressed() {
        super.onBackPressed()
        changed = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val decorView = window.decorView

        val insetsController = WindowInsetsControllerCompat(window, decorView)
        insetsController.isAppearanceLightStatusBars = false

        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue)
        // Missing extras fall back to 0, so without "position" the pick-up field starts editable.
        position = intent.getIntExtra("position", DEFAULT_INT)
        tabPosition = intent.getIntExtra("tabpos", DEFAULT_INT)
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_destination)


        // Both the plain field and the LiveData copy are set, since the view model's init seeded
        // the LiveData with 0 before the extra was known.
        getViewModel().tabPosition = tabPosition
        getViewModel().tabPositionLive.value = tabPosition


        binding.viewModel = getViewModel()
        // Without a lifecycle owner, layout expressions bound to the view model's LiveData would
        // not refresh.
        binding.lifecycleOwner = this

        networkChangeReceiver = NetworkChangeReceiver()
        // The receiver re-runs updateFields, so both fields are redrawn from preferences after a
        // connectivity change.
        networkChangeReceiver.listener = HolderFactory { updateFields() }
        intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        firstAdapter = ChipAndDestAdapter(this as LocationInterface)
        binding.listView.adapter = firstAdapter

        secondAdapter = ChipAndDestAdapter(this as LocationInterface)
        binding.resultList.adapter = secondAdapter

        // The layout's back (1) and swap (2) taps, the search results (listView) and the recent
        // locations (resultList).
        getViewModel().locations.observe(this, DestinationLambda(this, 2))
        getViewModel().names.observe(this, DestinationLambda(this, 3))
        getViewModel().recent.observe(this, DestinationLambda(this, 4))
        // Initial setup of both fields; the same method runs again after each swap tap and each
        // connectivity change.
        updateFields()
    }


    // Position 0 edits the pick-up field, any other position edits the drop-off field.
    fun updateFields() {
        // Both locations are read fresh on each call, so a swap shows whatever preferences hold at
        // that moment.
        val pickUpLoc = (preferences as SharedPrefsStore).pickUpLoc
        val dropOffLoc = (preferences as SharedPrefsStore).dropOffLoc

        if (position == 0) {
            binding.toField.setOnClickListener(this)
            binding.toField.run {
                // Example: name "Airport" with apicode "ABC" shows as "Airport (ABC)", name alone
                // shows just the name, and a null name clears the field even if an apicode exists.
                if (dropOffLoc?.name != null) {
                    if (dropOffLoc.apicode != null) {
                        setText("${dropOffLoc.name} (${dropOffLoc.apicode})")
                    } else {
                        setText(dropOffLoc.name)
                    }
                } else {
                    setText("")
                }
                // Non-focusable so the filled field only reacts to clicks, which reach onClick
                // through the listener set above.
                isFocusable = false
            }

            binding.searchField.run {
                setText("")
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            // The editable field drops its click listener, so taps on it no longer reach onClick.
            binding.searchField.setOnClickListener(null)
            // Text changes in the pick-up field are passed, debounced, to DestinationLambda with
            // 0; the drop-off branch below uses 1.
            binding.searchField.addDebouncedTextListener(this, DestinationLambda(this, 0))
        } else {
            binding.searchField.setOnClickListener(this)
            binding.searchField.run {
                if (pickUpLoc?.name != null) {
                    if (pickUpLoc.apicode != null) {
                        setText("${pickUpLoc.name} (${pickUpLoc.apicode})")
                    } else {
                        setText(pickUpLoc.name)
                    }
                } else {
                    setText("")
                }

                isFocusable = false
            }
            binding.toField.run {
                setText("")
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()

            }
            binding.toField.setOnClickListener(null)
            binding.toField.addDebouncedTextListener(this, DestinationLambda(this, 1))
        }
        // The empty view sends its taps to onClick in both modes.
        binding.emptyView.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so network updates only arrive while the
        // screen is visible. The two calls must stay paired, or unregisterReceiver throws.
        registerReceiver(networkChangeReceiver, intentFilter)

    }

    override fun onStop() {
        super.onStop()

        logAppClose("rental_search_screen", changed)
        changed = false
        unregisterReceiver(networkChangeReceiver)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.textView11 -> {
                // Example: position 0 becomes 1, so searchField now shows the saved pick-up
                // location and toField becomes the editable search field.
                position = if (position == 0) 1 else 0
                updateFields()
            }

            // Same swap as the other tap target.
            R.id.textView12 -> {
                position = if (position == 0) 1 else 0
                updateFields()
            }

            R.id.tv_clear -> {
                changed = true
                val viewModel = getViewModel()
                // Runs on the view model's scope, so the delete continues even if the activity is
                // recreated meanwhile.
                viewModel.viewModelScope.launch {
                    deleteLocations(viewModel)
                    // postValue delivers on the main thread whatever dispatcher the coroutine is
                    // on. Because recentSource is the same object as recent, the observer of
                    // recent receives the empty list.
                    viewModel.recentSource.postValue(OneShot(emptyList()))
                }
            }
        }
    }


}
