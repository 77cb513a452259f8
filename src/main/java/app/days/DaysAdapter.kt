/*
 * Days are shown through ListAdapter, so updates arrive as whole lists and DiffUtil works out the
 * changes. The same id marks the same row, and equals decides whether that row rebinds.
 */
package app.days

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DayBinding
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Day
import kotlinx.coroutines.launch

/**
 * The D-days list, one day_item card per day. A long press selects the day for deletion: the
 * view model deletes it and reports the outcome.
 */
class DaysAdapter(private val viewModel: DaysViewModel) :
    ListAdapter<Day, DaysAdapter.DayHolder>(DayDiffCallback) {

    class DayHolder(val binding: DayBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
        val binding = DataBindingUtil.inflate<DayBinding>(
            LayoutInflater.from(parent.context), R.layout.day_item, parent, false
        )
        return DayHolder(binding)
    }

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val day = getItem(position)
        holder.binding.setDay(day)
        // Applies the new day now, before the next frame, so a recycled card does not briefly show
        // its old day.
        holder.binding.executePendingBindings()
        // Set on every bind and capturing this position's day, so a recycled view always acts on
        // the day it now shows.
        holder.itemView.setOnLongClickListener {
            // handleDeletionSelection suspends, so it is launched in the view model's scope, which
            // is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.handleDeletionSelection(day) }
            // Returning true consumes the long press.
            true
        }
    }

    private object DayDiffCallback : DiffUtil.ItemCallback<Day>() {
        override fun areItemsTheSame(oldItem: Day, newItem: Day) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Day, newItem: Day) = oldItem == newItem
    }
}
