/*
 * Shows a ceremony's steps as numbered rows. Each row binds its NumberItem and a 1-based index
 * taken from its adapter position. Any new list rebinds every row, so the numbers follow the new
 * order.
 */
package app.main.core.ui.officiate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VerticalTextBinding
import dev.lordeza.maru.R

/**
 * The steps of the ceremony order, numbered from 1 in the order given.
 */
class OfficiateListAdapter :
    ListAdapter<NumberItem, OfficiateListAdapter.NumberHolder>(NumberDiffCallback) {

    class NumberHolder(val binding: VerticalTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberHolder {
        val binding = DataBindingUtil.inflate<VerticalTextBinding>(
            LayoutInflater.from(parent.context), R.layout.order_item, parent, false
        )
        return NumberHolder(binding)
    }

    override fun onBindViewHolder(holder: NumberHolder, position: Int) {
        holder.binding.setItem(getItem(position))
        // The row number comes from the position, not from the item: position 0 shows 1.
        holder.binding.setIndex(position + 1)
        // Applies the bindings now, so the row is measured with its content rather than on the
        // next frame.
        holder.binding.executePendingBindings()
    }

    // A step kept from the previous ceremony may move; its number follows its new place.
    override fun onCurrentListChanged(previousList: List<NumberItem>, currentList: List<NumberItem>) {
        // For example, order_vow is step 6 of BASIC and step 3 of CATHEDRAL. The diff sees an
        // unchanged item that moved, and without this the row would keep showing 6.
        notifyItemRangeChanged(0, currentList.size)
    }

    private object NumberDiffCallback : DiffUtil.ItemCallback<NumberItem>() {
        /**
         * Items are matched by value, so equal items count as the same item with the same content.
         */
        override fun areItemsTheSame(oldItem: NumberItem, newItem: NumberItem) = oldItem == newItem

        override fun areContentsTheSame(oldItem: NumberItem, newItem: NumberItem) = oldItem == newItem
    }
}
