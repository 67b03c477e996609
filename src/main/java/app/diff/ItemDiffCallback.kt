package app.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Row comparison for the app's list adapters (kind 1: the multi-city flight legs). The items are
 * data classes or enums, so an item is the same row, with the same content, when it is equal.
 */
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
