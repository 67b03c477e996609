/*
 * Shows WelroNixModel rows through a ListAdapter whose item comparison is the DiffUtil callback
 * passed in. Each row inflates item_flight_destination with data binding, and a tap forwards that
 * row's model to the listener set last.
 */
package welronix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.WelroNixBindingBase
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.WelroNixModel

/**
 * The airport picker's list: the flight history, then the airports a search finds. A tap hands the
 * row's airport to the selection listener.
 */
class ActionModeMapping(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, ActionModeMapping.LocationHolder>(diffCallback) {

    /**
     * Stays null until setSelectionListener is called, and the click handler uses ?.invoke, so
     * taps before then do nothing.
     */
    private var selectionListener: ((WelroNixModel) -> Unit)? = null

    class LocationHolder(val binding: WelroNixBindingBase) : RecyclerView.ViewHolder(binding.root)

    fun setSelectionListener(listener: (WelroNixModel) -> Unit) {
        selectionListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationHolder =
        LocationHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_flight_destination, parent, false))

    override fun onBindViewHolder(holder: LocationHolder, position: Int) {
        // The cast expects every submitted item to be a WelroNixModel; any other item type throws
        // ClassCastException here.
        val location = getItem(position) as WelroNixModel
        holder.binding.setWelroNix(location)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { selectionListener?.invoke(location) }
    }
}
