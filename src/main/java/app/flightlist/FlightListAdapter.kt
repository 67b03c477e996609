package app.flightlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DateFormats
import app.analytics.formatLocation
import app.databinding2.IconTextBinding
import app.flight.TripType
import app.ui.clicks.ClickHandler
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.FlightModel

/**
 * The multi-city legs: each row shows "Flight n", its departure, arrival and date. A tap on one of
 * these hands (DEPARTURE, ARRIVAL or DATES, leg) to clickCallback; the close icon removes the leg
 * through ClickHandler 2, while more than one leg is shown (clearable).
 */
class FlightListAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, FlightListAdapter.FlightHolder>(diffCallback) {

    var clickCallback: ((TripType, FlightModel) -> Unit)? = null
    var clearable = false
    // Set under this name by the form: whether more than one leg is shown.
    var multipleItems: Boolean
        get() = clearable
        set(value) {
            clearable = value
        }

    class FlightHolder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(flights: List<FlightModel>) {
        submitList(flights)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightHolder =
        FlightHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_mutli_flights, parent, false))

    override fun onBindViewHolder(holder: FlightHolder, position: Int) {
        val flight = getItem(position) as FlightModel
        with(holder.binding) {
            footerView.text = root.context.getString(R.string.flight_count, position + 1)
            bodyView.text = formatLocation(flight.departure)
            titleView.text = formatLocation(flight.arrival)
            subtitleView.text = DateFormats.formatDate(flight.date?.start)
            bodyView.setOnClickListener { clickCallback?.invoke(TripType.DEPARTURE, flight) }
            titleView.setOnClickListener { clickCallback?.invoke(TripType.ARRIVAL, flight) }
            subtitleView.setOnClickListener { clickCallback?.invoke(TripType.DATES, flight) }
            rightIcon.setOnClickListener(ClickHandler(2, this@FlightListAdapter, flight))
        }
    }
}
