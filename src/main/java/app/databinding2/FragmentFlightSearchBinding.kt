/*
 * Binds a FlightViewModel to the flight search layout: it shows the selected trip type, route
 * texts, dates, traveller summary and multi-city flight count on the views, and turns taps into
 * view-model updates. Observed fields report changes through onFieldChange, which sets one bit per
 * field in mDirtyFlags0; setViewModel sets bit 0x80 and invalidateAll sets 0x100. executeBindings
 * copies and clears those bits under a lock, recomputes only the values whose bits are set, and
 * writes them to the views. Clicks go the other way: ten ClickListener fields share handleClick,
 * whose branches match the numbers they are built with, and these branches set the trip type, swap
 * the stored route or post a TripType to errorMessage.
 */
package app.databinding2

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.analytics.formatLocation
import app.bindings.BindingAdapters
import callback.ClickHandler
import callback.ClickListener
import app.flight.TripType
import app.preferences.SharedPrefsStore
import androidx.appcompat.content.res.AppCompatResources
import app.text.StringUtils
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.FlightModel
import com.zennoto.rentalcars.ui.flight.main.FlightViewModel

/**
 * Data binding for the flight search screen: trip type selection, route, dates,
 * passengers and the multi-city flight list.
 */
class FragmentFlightSearchBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : FlightSearchBindingBase(
    component, view,
    bindings[13] as ConstraintLayout,
    bindings[0] as MotionLayout,
    bindings[16] as ImageView,
    bindings[9] as LinearLayout,
    bindings[1] as LinearLayout,
    bindings[5] as LinearLayout,
    bindings[18] as RecyclerView,
    bindings[15] as TextView,
    bindings[17] as TextView,
    bindings[21] as TextView,
    bindings[20] as TextView,
    bindings[14] as TextView,
    bindings[19] as TextView,
    bindings[10] as TextView,
    bindings[2] as TextView,
    bindings[23] as TextView,
    bindings[6] as TextView,
    bindings[12] as CardView,
    bindings[4] as CardView,
    bindings[8] as CardView,
),
    ClickHandler {

    /**
     * Public entry point: mapBindings walks the view tree into a 28-slot array, using
     * sViewsWithIds for the views that are found by ID, and the private constructor pulls the
     * typed views out of that array by index.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 28, null, sViewsWithIds)
    )

    /**
     * Pending-change bits, read and cleared by executeBindings. Every write holds the lock on
     * this, so a change raised during a bind is not lost when the flags are cleared. The field
     * starts at -1 (all bits set) and is replaced by 0x100 when the second init block calls
     * invalidateAll.
     */
    var mDirtyFlags0 = -1L

    /**
     * These three icons come from slots 11, 3 and 7 here rather than from the base class;
     * executeBindings sets their visibility from the trip type.
     */
    val ivMultiCity: ImageView = bindings[11] as ImageView
    val ivOneWay: ImageView = bindings[3] as ImageView
    val ivRoundTrip: ImageView = bindings[7] as ImageView

    /**
     * Clears the tag of each bound view and tags the root view with this binding. Kotlin runs this
     * block before the click listener properties below are created.
     */
    init {
        clLocations.setTag(null)
        motionLayout.setTag(null)
        ivSwap.setTag(null)
        ivMultiCity.setTag(null)
        ivOneWay.setTag(null)
        ivRoundTrip.setTag(null)
        btnMC.setTag(null)
        btnOne.setTag(null)
        btnAround.setTag(null)
        rvFlights.setTag(null)
        tvArrival.setTag(null)
        tvDates.setTag(null)
        btnSearch.setTag(null)
        tvPassengers.setTag(null)
        tvDeparture.setTag(null)
        btnAdd.setTag(null)
        tvMultiCity.setTag(null)
        tvOneWay.setTag(null)
        tvRoundTrip.setTag(null)
        cvMultiCity.setTag(null)
        cvOneWay.setTag(null)
        cvRoundTrip.setTag(null)
        setRootTag(view)
    }

    /**
     * Each listener is built with this binding as its handler and a number that matches one of
     * handleClick's branches, for example 6 for the swap icon. They are declared before the second
     * init block, so they already exist when invalidateAll schedules the full rebind that attaches
     * them.
     */
    val onArrivalClick: ClickListener = ClickListener(5, 0, this)
    val onPassengersClick: ClickListener = ClickListener(9, 0, this)
    val onDepartureClick: ClickListener = ClickListener(4, 0, this)
    val onSearchClick: ClickListener = ClickListener(10, 0, this)
    val onMultiCityClick: ClickListener = ClickListener(3, 0, this)
    val onDatesClick: ClickListener = ClickListener(7, 0, this)
    val onRoundTripClick: ClickListener = ClickListener(2, 0, this)
    val onAddFlightClick: ClickListener = ClickListener(8, 0, this)
    val onOneWayClick: ClickListener = ClickListener(1, 0, this)
    val onSwapClick: ClickListener = ClickListener(6, 0, this)

    /**
     * Sets only the 0x100 bit, so the first executeBindings runs every branch and attaches all
     * click listeners.
     */
    init {
        invalidateAll()
    }

    /**
     * Every branch reads viewModel once into a local and does nothing when no view model is set.
     * Branches 1, 2 and 3 set tripTypeField, whose registration marks bit 0x4, so the toggle
     * buttons are rebound on the next pass.
     */
    override fun handleClick(id: Int) {
        when (id) {
            2 -> {
                val viewModelLocalVar = viewModel
                if (viewModelLocalVar != null) {
                    viewModelLocalVar.tripTypeField.set(TripType.ROUND_TRIP)
                }
            }
            // Swaps the route in three ordered steps: write the swapped FlightModel to
            // SharedPrefsStore, set the departure and arrival fields to formatLocation of the
            // swapped ends, then call onLocationsSwapped. The as cast throws if preferences is not
            // a SharedPrefsStore.
            6 -> {
                val viewModelLocalVar = viewModel
                if (viewModelLocalVar != null) {
                    val storeLocalVar = viewModelLocalVar.preferences as SharedPrefsStore
                    val data: FlightModel = storeLocalVar.getFlightData()
                    val oldArrivalModel = data.arrival
                    val oldDepartureModel = data.departure
                    // Swap the route: the old arrival becomes the departure and vice versa
                    storeLocalVar.saveFlightData(data.copy(oldArrivalModel, oldDepartureModel))
                    // Setting these observed fields marks bits 0x20 and 0x40 through their
                    // registrations, so the next pass rewrites tvDeparture and tvArrival.
                    viewModelLocalVar.departure.set(formatLocation(oldArrivalModel))
                    viewModelLocalVar.arrival.set(formatLocation(oldDepartureModel))
                    viewModelLocalVar.onLocationsSwapped()
                }
            }
            // The departure, arrival, dates, passengers, add-flight and search taps only set
            // errorMessage's value. Setting a LiveData value this way must happen on the main
            // thread, which is where click callbacks run.
            4 -> {
                val viewModelLocalVar = viewModel
                if (viewModelLocalVar != null) {
                    viewModelLocalVar.errorMessage.value = TripType.DEPARTURE
                }
            }
            1 -> {
                val viewModelLocalVar = viewModel
                if (viewModelLocalVar != null) {
                    viewModelLocalVar.tripTypeField.set(TripType.ONE_WAY)
                }
            }
            8 -> {
                val viewModelLocalVar = viewModel
                if (viewModelLocalVar != null) {
                    viewModelLocalVar.errorMessage.value = TripType.ADD_FLIGHT
                }
            }
            10 -> {
                val viewModelLocalVar = viewModel
                if (viewModelLocalVar != null) {
                    viewModelLocalVar.errorMessage.value = TripType.SEARCH_FLIGHT
                }
            }
            3 -> {
                val viewModelLocalVar = viewModel
                if (viewModelLocalVar != null) {
                    viewModelLocalVar.tripTypeField.set(TripType.MULTI_CITY)
                }
            }
            7 -> {
                val viewModelLocalVar = viewModel
                if (viewModelLocalVar != null) {
                    viewModelLocalVar.errorMessage.value = TripType.DATES
                }
            }
            9 -> {
                val viewModelLocalVar = viewModel
                if (viewModelLocalVar != null) {
                    viewModelLocalVar.errorMessage.value = TripType.PASSENGERS
                }
            }
            5 -> {
                val viewModelLocalVar = viewModel
                if (viewModelLocalVar != null) {
                    viewModelLocalVar.errorMessage.value = TripType.ARRIVAL
                }
            }
        }
    }

    /**
     * Replaces the flags instead of ORing them. 0x100 alone is enough because every branch mask in
     * executeBindings includes it, for example 0x1a0 for departure.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags0 = 0x100L
        }
        requestRebind()
    }

    /**
     * True while any bit is set: after setViewModel, a field change or invalidateAll, and until
     * executeBindings clears the bits.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) {
        mDirtyFlags0 != 0L
    }

    /**
     * localFieldId is the registration slot passed to updateRegistration or
     * updateLiveDataRegistration in executeBindings. Each helper ORs in bit 1 shl localFieldId, so
     * slot 5 (departure) sets 0x20. Returning true reports that a rebind is needed; an unknown
     * slot returns false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_TRAVELLER_SUMMARY -> {
                return onChangeViewModelTravellerSummary(`object` as ObservableField<String?>?, fieldId)
            }
            LOCAL_FIELD_NAVIGATION -> {
                return onChangeViewModelNavigation(`object` as MutableLiveData<MutableList<*>>?, fieldId)
            }
            LOCAL_FIELD_DEPARTURE -> {
                return onChangeViewModelDeparture(`object` as ObservableField<String?>?, fieldId)
            }
            LOCAL_FIELD_END_DATE -> {
                return onChangeViewModelEndDate(`object` as ObservableField<String?>?, fieldId)
            }
            LOCAL_FIELD_TRIP_TYPE_FIELD -> {
                return onChangeViewModelTripTypeField(`object` as ObservableField<TripType?>?, fieldId)
            }
            LOCAL_FIELD_ARRIVAL -> {
                return onChangeViewModelArrival(`object` as ObservableField<String?>?, fieldId)
            }
            LOCAL_FIELD_START_DATE -> {
                return onChangeViewModelStartDate(`object` as ObservableField<String?>?, fieldId)
            }
        }
        return false
    }

    /**
     * All seven helpers have this shape: only fieldId 0 marks the field dirty, and any other id
     * returns false without touching the flags.
     */
    private fun onChangeViewModelTravellerSummary(`object`: ObservableField<String?>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags0 = mDirtyFlags0 or 0x10L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    private fun onChangeViewModelNavigation(`object`: MutableLiveData<MutableList<*>>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags0 = mDirtyFlags0 or 0x8L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    private fun onChangeViewModelDeparture(`object`: ObservableField<String?>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags0 = mDirtyFlags0 or 0x20L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    private fun onChangeViewModelEndDate(`object`: ObservableField<String?>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags0 = mDirtyFlags0 or 0x2L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    private fun onChangeViewModelTripTypeField(`object`: ObservableField<TripType?>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags0 = mDirtyFlags0 or 0x4L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    private fun onChangeViewModelArrival(`object`: ObservableField<String?>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags0 = mDirtyFlags0 or 0x40L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    private fun onChangeViewModelStartDate(`object`: ObservableField<String?>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags0 = mDirtyFlags0 or 0x1L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Accepts only variable id 8, the view model. The cast throws if the value is neither a
     * FlightViewModel nor null. Other ids return false, so the caller can tell the variable does
     * not belong to this layout.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        when (variableId) {
            8 -> {
                setViewModel(variableValue as FlightViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Stores the new model before flagging 0x80, so the rebind reads it. That rebind registers the
     * new model's fields in the same slots, replacing the old model's registrations.
     */
    override fun setViewModel(viewModel: FlightViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags0 = mDirtyFlags0 or 0x80L
        }
        // Property id 8 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Computes view values from the dirty bits and writes only to the views those bits affect. The
     * bits are copied and cleared under the lock first, so a change raised during the bind sets a
     * fresh bit for the next pass. Each local keeps its default 0, false or null unless its branch
     * runs.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags0
            mDirtyFlags0 = 0L
        }
        // Read once, so the whole pass uses one view model even if setViewModel is called
        // meanwhile.
        val viewModelLocalVar = viewModel
        var addFlightAlpha = 0.0f
        var isRoundTrip = false
        var isMultiCity = false
        var isOneWay = false
        var oneWayVisibility = 0
        var travellerSummaryText: String? = null
        var roundTripState = 0
        var oneWayIconVisibility = 0
        var arrivalText: String? = null
        var departureText: String? = null
        var oneWayState = 0
        var roundTripIconVisibility = 0
        var roundTripVisibility = 0
        var multiCityVisibility = 0
        var multiCityIconVisibility = 0
        var multiCityState = 0

        // Bits 0-6: observed fields, bit 7: view model, bit 8: full rebind;
        // the higher bits record which of the branches below have to be evaluated.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            // 0x187 covers trip type, start date, end date, view model and full rebind. The date
            // bits are included because the date text depends on isOneWay, which is computed in
            // this block.
            if ((dirtyFlags and 0x187L) != 0L) {
                val tripTypeField = viewModelLocalVar?.tripTypeField
                updateRegistration(2, tripTypeField)
                val tripType = tripTypeField?.get()
                // 0x184 narrows the check to the trip type itself, the view model or a full
                // rebind. Only then are the round-trip and multi-city states recomputed.
                val tripTypeChangeFlags = dirtyFlags and 0x184L
                oneWayIconVisibility = View.GONE
                if (tripTypeChangeFlags != 0L) {
                    isRoundTrip = tripType == TripType.ROUND_TRIP
                    isMultiCity = tripType == TripType.MULTI_CITY
                    if (tripTypeChangeFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (isRoundTrip) 18019913251946496L else 9009956625973248L)
                    }
                    if ((dirtyFlags and 0x2000L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (isRoundTrip) 70368744177664L else 35184372088832L)
                    }
                    if ((dirtyFlags and 0x200L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (isRoundTrip) 72057594037927936L else 36028797018963968L)
                    }
                    if ((dirtyFlags and 0x184L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (isMultiCity) 68737372160L else 34368686080L)
                    }
                    // The selected button gets state 2 and the others get 1, both passed to
                    // BindingAdapters.setButtonState. Example: MULTI_CITY gives multiCityState 2
                    // and roundTripState 1, shows rvFlights, btnAdd and tvMultiCity, and hides
                    // ivMultiCity.
                    roundTripState = if (isRoundTrip) 2 else 1
                    roundTripIconVisibility = if (isRoundTrip) View.GONE else View.VISIBLE
                    roundTripVisibility = if (isRoundTrip) View.VISIBLE else View.GONE
                    multiCityVisibility = if (isMultiCity) View.VISIBLE else View.GONE
                    multiCityIconVisibility = if (isMultiCity) View.GONE else View.VISIBLE
                    multiCityState = if (isMultiCity) 2 else 1
                }
                // Computed on every pass through this block, including date-only changes, because
                // it chooses between the date-range branch and the start-date branch below.
                isOneWay = tripType == TripType.ONE_WAY
                if ((dirtyFlags and 0x184L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isOneWay) 1125900175295488L else 562950087647744L)
                }
                if ((dirtyFlags and 0x187L) != 0L) {
                    if (isOneWay) {
                        dirtyFlags = dirtyFlags or 0x4000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    }
                }
                if ((0x200000184L and dirtyFlags) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isOneWay) 1073741824L else 536870912L)
                }
                if ((dirtyFlags and 0x80000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isOneWay) 274877906944L else 137438953472L)
                }
                if ((dirtyFlags and 0x8000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isOneWay) 17592186044416L else 8796093022208L)
                }
                if ((dirtyFlags and 0x200000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isOneWay) 281474976710656L else 140737488355328L)
                }
                if ((dirtyFlags and 0x20000000000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isOneWay) 4503599627370496L else 2251799813685248L)
                }
                if ((dirtyFlags and 0x184L) != 0L) {
                    oneWayState = if (isOneWay) 2 else 1
                    oneWayVisibility = if (isOneWay) View.VISIBLE else View.GONE
                    if (!isOneWay) {
                        oneWayIconVisibility = View.VISIBLE
                    }
                } else {
                    oneWayVisibility = 0
                    oneWayIconVisibility = 0
                    oneWayState = 0
                }
            }
            // 0x188 covers the navigation LiveData, the view model and a full rebind. The LiveData
            // is registered in slot 3, so posting a new list marks 0x8.
            val navigationFlags = dirtyFlags and 0x188L
            if (navigationFlags != 0L) {
                val navigation = viewModelLocalVar?.navigation
                updateLiveDataRegistration(3, navigation)
                val flights = navigation?.value
                // The add button is dimmed once six flights have been added
                val isFull = flights != null && flights.size == 6
                if (navigationFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isFull) 4294967296L else 2147483648L)
                }
                // Example: a list of 6 gives alpha 0.4; 5 flights, an empty list or a null value
                // give 1.0.
                addFlightAlpha = if (isFull) 0.4f else 1.0f
            }
            // Each text field is read and registered again only when its own bit, the view-model
            // bit or the full-rebind bit is set. With no view model the text stays null.
            if ((dirtyFlags and 0x190L) != 0L) {
                val travellerSummary = viewModelLocalVar?.travellerSummary
                updateRegistration(4, travellerSummary)
                travellerSummaryText = travellerSummary?.get()
            }
            if ((dirtyFlags and 0x1a0L) != 0L) {
                val departure = viewModelLocalVar?.departure
                updateRegistration(5, departure)
                departureText = departure?.get()
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {
                val arrival = viewModelLocalVar?.arrival
                updateRegistration(6, arrival)
                arrivalText = arrival?.get()
            }
        }

        // The start date is read whenever either date branch bit is set, because both the one-way
        // text and the range text need it.
        var startDateWithSeparator: String? = null
        var startDateText: String? = null
        if ((dirtyFlags and 0x6000000L) != 0L) {
            val startDate = viewModelLocalVar?.startDate
            updateRegistration(0, startDate)
            startDateText = startDate?.get()
            // Example: start A and end B become A  -  B. The separator is attached here, and the
            // end date is added afterwards.
            if ((dirtyFlags and 0x2000000L) != 0L) {
                startDateWithSeparator = StringUtils.concat(startDateText, "  -  ")
            }
        }
        var dateRangeText: String? = null
        // Only the range branch reads and registers the end date.
        if ((dirtyFlags and 0x2000000L) != 0L) {
            val endDate = viewModelLocalVar?.endDate
            updateRegistration(1, endDate)
            dateRangeText = StringUtils.concat(startDateWithSeparator, endDate?.get())
        }

        // selectionFlags gates all toggle-button output. It is non-zero for a trip type change, a
        // new view model or a full rebind.
        val selectionFlags = dirtyFlags and 0x184L
        // clLocations follows the one-way visibility unless round trip is selected. ONE_WAY and
        // ROUND_TRIP give VISIBLE (0); MULTI_CITY gives GONE.
        val routeVisibility = if (selectionFlags != 0L && !isRoundTrip) oneWayVisibility else 0

        var multiCityTransparentTint = 0
        // The colour and drawable lookups below run only when the trip type block above set their
        // gating bits, which it chooses from isOneWay, isRoundTrip and isMultiCity.
        if ((dirtyFlags and 0x80000L) != 0L) {
            multiCityTransparentTint = ViewDataBinding.getColorFromResource(cvMultiCity, android.R.color.transparent)
        }

        var multiCityBackground: Drawable? = null
        // The unselected multi-city background depends on whether one way is selected:
        // unselected___right if it is, unselected___right_2 if not.
        if ((dirtyFlags and 0x8000L) != 0L) {
            val context: Context
            val resId: Int
            if (isOneWay) {
                context = btnMC.context
                resId = R.drawable.unselected___right
            } else {
                context = btnMC.context
                resId = R.drawable.unselected___right_2
            }
            multiCityBackground = AppCompatResources.getDrawable(context, resId)
        }

        var oneWayTint = 0
        if ((dirtyFlags and 0x2000L) != 0L) {
            val card: CardView = if (isRoundTrip) cvOneWay else cvOneWay
            oneWayTint = ViewDataBinding.getColorFromResource(card, android.R.color.transparent)
        }

        var roundTripBackground: Drawable? = null
        // The unselected round-trip background follows the same rule: unselected___center when one
        // way is selected, unselected___center_2 otherwise.
        if ((dirtyFlags and 0x200000L) != 0L) {
            val context: Context
            val resId: Int
            if (isOneWay) {
                context = btnAround.context
                resId = R.drawable.unselected___center
            } else {
                context = btnAround.context
                resId = R.drawable.unselected___center_2
            }
            roundTripBackground = AppCompatResources.getDrawable(context, resId)
        }

        var roundTripTint = 0
        if ((dirtyFlags and 0x20000000000L) != 0L) {
            val card: CardView = if (isOneWay) cvRoundTrip else cvRoundTrip
            roundTripTint = ViewDataBinding.getColorFromResource(card, android.R.color.transparent)
        }

        var oneWayUnselectedBackground: Drawable? = null
        // The unselected one-way background is unselected___left while round trip is selected and
        // unselected___left_2 otherwise.
        if ((dirtyFlags and 0x200L) != 0L) {
            oneWayUnselectedBackground = if (isRoundTrip) {
                AppCompatResources.getDrawable(btnOne.context, R.drawable.unselected___left)
            } else {
                AppCompatResources.getDrawable(btnOne.context, R.drawable.unselected___left_2)
            }
        }

        // The selected button replaces its unselected drawable with a selected drawable and its
        // card tint with orange_new; unselected cards keep the transparent tint. When
        // selectionFlags is zero these values are not applied, so they are zeroed.
        val multiCityTint: Int
        val oneWayBackground: Drawable?
        if (selectionFlags != 0L) {
            oneWayBackground = if (isOneWay) {
                AppCompatResources.getDrawable(btnOne.context, R.drawable.selected___left)
            } else {
                oneWayUnselectedBackground
            }
            if (isOneWay) {
                oneWayTint = ViewDataBinding.getColorFromResource(cvOneWay, R.color.orange_new)
            }
            if (isMultiCity) {
                multiCityBackground = AppCompatResources.getDrawable(btnMC.context, R.drawable.selected___right)
            }
            multiCityTint = if (isMultiCity) {
                ViewDataBinding.getColorFromResource(cvMultiCity, R.color.orange_new)
            } else {
                multiCityTransparentTint
            }
            if (isRoundTrip) {
                roundTripBackground = AppCompatResources.getDrawable(btnAround.context, R.drawable.selected__center)
            }
            if (isRoundTrip) {
                roundTripTint = ViewDataBinding.getColorFromResource(cvRoundTrip, R.color.orange_new)
            }
        } else {
            oneWayBackground = null
            multiCityBackground = null
            roundTripBackground = null
            roundTripTint = 0
            oneWayTint = 0
            multiCityTint = 0
        }

        // Same mask as the outer trip type block, so tvDates is rewritten on a date change or a
        // trip type change. Example: ROUND_TRIP shows A  -  B, and ONE_WAY shows only A.
        val datesFlags = dirtyFlags and 0x187L
        // One-way trips show only the start date, other trips the date range
        val datesText = if (datesFlags != 0L) (if (!isOneWay) dateRangeText else startDateText) else null

        if (selectionFlags != 0L) {
            clLocations.visibility = routeVisibility
            ivMultiCity.visibility = multiCityIconVisibility
            ivOneWay.visibility = oneWayIconVisibility
            ivRoundTrip.visibility = roundTripIconVisibility
            ViewBindingAdapter.setBackground(btnMC, multiCityBackground)
            BindingAdapters.setButtonState(btnMC, multiCityState)
            ViewBindingAdapter.setBackground(btnOne, oneWayBackground)
            BindingAdapters.setButtonState(btnOne, oneWayState)
            ViewBindingAdapter.setBackground(btnAround, roundTripBackground)
            BindingAdapters.setButtonState(btnAround, roundTripState)
            rvFlights.visibility = multiCityVisibility
            btnAdd.visibility = multiCityVisibility
            tvMultiCity.visibility = multiCityVisibility
            tvOneWay.visibility = oneWayVisibility
            tvRoundTrip.visibility = roundTripVisibility
            // backgroundTintList needs API 21; on older builds the cards keep their current tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                cvMultiCity.backgroundTintList = Converters.convertColorToColorStateList(multiCityTint)
                cvOneWay.backgroundTintList = Converters.convertColorToColorStateList(oneWayTint)
                cvRoundTrip.backgroundTintList = Converters.convertColorToColorStateList(roundTripTint)
            }
        }
        // The listener objects never change, so they are attached only on a full rebind.
        if ((0x100L and dirtyFlags) != 0L) {
            ivSwap.setOnClickListener(onSwapClick)
            btnMC.setOnClickListener(onMultiCityClick)
            btnOne.setOnClickListener(onOneWayClick)
            btnAround.setOnClickListener(onRoundTripClick)
            tvArrival.setOnClickListener(onArrivalClick)
            tvDates.setOnClickListener(onDatesClick)
            btnSearch.setOnClickListener(onSearchClick)
            tvPassengers.setOnClickListener(onPassengersClick)
            tvDeparture.setOnClickListener(onDepartureClick)
            btnAdd.setOnClickListener(onAddFlightClick)
        }
        // Each TextView is written only when its field, the view model or a full rebind is
        // flagged; 0x1c0 is arrival 0x40 plus 0x80 and 0x100.
        if ((0x1c0L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvArrival, arrivalText)
        }
        if (datesFlags != 0L) {
            TextViewBindingAdapter.setText(tvDates, datesText)
        }
        if ((0x190L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvPassengers, travellerSummaryText)
        }
        if ((0x1a0L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvDeparture, departureText)
        }
        // View.setAlpha needs API 11; the check compares against the build SDK level.
        if ((dirtyFlags and 0x188L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            btnAdd.alpha = addFlightAlpha
        }
    }

    /**
     * sViewsWithIds assigns binding slots 22 to 27 to views found by ID. The LOCAL_FIELD constants
     * name the registration slots used in executeBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appBarLayout, 22)
            sViewsWithIds.put(R.id.tvWish, 23)
            sViewsWithIds.put(R.id.imageView2, 24)
            sViewsWithIds.put(R.id.NestedScrollView, 25)
            sViewsWithIds.put(R.id.llOneRoundMulti, 26)
            sViewsWithIds.put(R.id.tvTitle, 27)
        }

        /**
         * Each slot n matches dirty bit 1 shl n: traveller summary 4 is 0x10, navigation 3 is 0x8,
         * departure 5 is 0x20, end date 1 is 0x2, trip type 2 is 0x4, arrival 6 is 0x40 and start
         * date 0 is 0x1.
         */
        private const val LOCAL_FIELD_TRAVELLER_SUMMARY = 4

        private const val LOCAL_FIELD_NAVIGATION = 3

        private const val LOCAL_FIELD_DEPARTURE = 5

        private const val LOCAL_FIELD_END_DATE = 1

        private const val LOCAL_FIELD_TRIP_TYPE_FIELD = 2

        private const val LOCAL_FIELD_ARRIVAL = 6

        private const val LOCAL_FIELD_START_DATE = 0
    }
}
