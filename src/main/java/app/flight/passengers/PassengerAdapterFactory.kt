/*
 * Shows the cabin classes as radio rows and remembers the chosen one in classType, which
 * getClassType and setClassType expose. Items arrive through ListAdapter.submitList and are
 * compared by plain equality. Every item must be a ClassEnum, or binding fails on the cast.
 */
package app.flight.passengers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RadioOptionBinding
import app.diff.ItemDiffCallback
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.ClassEnum

/**
 * The cabin class list of the passenger screen: one radio row per class, the chosen one checked.
 */
class PassengerAdapterFactory : ListAdapter<Any, PassengerAdapterFactory.ClassHolder>(ItemDiffCallback(0)) {

    private var classType: ClassEnum? = null

    class ClassHolder(val binding: RadioOptionBinding) : RecyclerView.ViewHolder(binding.root)

    fun setClassType(classType: ClassEnum?) {
        this.classType = classType
    }

    fun getClassType(): ClassEnum? = classType

    /**
     * Redraws the rows, so the check follows the chosen class.
     */
    fun updatePassengerTyes() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassHolder =
        ClassHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_class, parent, false))

    override fun onBindViewHolder(holder: ClassHolder, position: Int) {
        val type = getItem(position) as ClassEnum
        holder.binding.radioButton.setText(type.titleRes)
        // When classType is null, no row is checked.
        holder.binding.radioButton.isChecked = type == classType
        // A tap records this row's class and redraws every row, so the previously checked row
        // unchecks. setClassType alone changes nothing on screen.
        holder.binding.radioButton.setOnClickListener {
            setClassType(type)
            updatePassengerTyes()
        }
    }
}
