/*
 * Lists presents as cards, each bound to its Present and to the shared PageDescriptionViewModel.
 * This lets a card's click set the selection on that view model. Updates are diffed by title
 * resource.
 */
package app.present.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.present.PageDescriptionViewModel
import app.ui.binding.PresentBinding
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Present

/**
 * The presents of one type, a category_item card each; a card's click picks its present.
 */
class PresentListAdapter(private val viewModel: PageDescriptionViewModel) :
    ListAdapter<Present, PresentListAdapter.PresentHolder>(PresentDiffCallback) {

    class PresentHolder(val binding: PresentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresentHolder {
        val binding = DataBindingUtil.inflate<PresentBinding>(
            LayoutInflater.from(parent.context), R.layout.category_item, parent, false
        )
        return PresentHolder(binding)
    }

    override fun onBindViewHolder(holder: PresentHolder, position: Int) {
        holder.binding.setViewModel(viewModel)
        holder.binding.setPresent(getItem(position))
        // Applies both variables now, so the card shows the new present before it is drawn.
        holder.binding.executePendingBindings()
    }

    private object PresentDiffCallback : DiffUtil.ItemCallback<Present>() {
        /**
         * Two presents with the same titleRes count as one item. A present whose other fields
         * changed is rebound in place rather than removed and added again.
         */
        override fun areItemsTheSame(oldItem: Present, newItem: Present) = oldItem.titleRes == newItem.titleRes

        override fun areContentsTheSame(oldItem: Present, newItem: Present) = oldItem == newItem
    }
}
