/*
 * Maps each TaskItemEntry's type to a view holder and layout, then fills the holder's binding from
 * the entry. onCreateViewHolder picks by the type code that getItemViewType returns.
 * onBindViewHolder dispatches on the holder's class: it sets the holder as lifecycle owner, passes
 * the view model and the entry's fields, and runs executePendingBindings. TaskEntryDiffCallback
 * lets the list work out changes between submitted lists by type and task id. The ad row starts an
 * ad load on each bind and queues a ClearAdsAction into pendingDismissals.
 */
package app.ui.tasks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.ads.AdFailureListener
import app.ui.ads.holder.ActiveTaskHolder
import app.ui.ads.holder.CompletedTaskHolder
import app.ui.ads.holder.ClearAdsAction
import app.ui.ads.holder.PrepareTaskHolder
import app.ui.ads.holder.EmptyTasksHolder
import app.ui.ads.holder.NativeAdBinder
import app.ui.ads.holder.NativeAdViewHolder
import app.ui.base.SelectableListAdapter
import com.bumptech.glide.Glide
import dev.lordeza.maru.R
import dev.lordeza.maru.data.TaskDetail

/**
 * The tasks list: a row per task in its state (prepared, active, completed), the empty row with
 * its message, and the ad row. The list's binding submits the entries its view model builds.
 */
class TaskAdapter(private val viewModel: TasksViewModel) :
    SelectableListAdapter<TaskAdapter.TaskItemEntry, RecyclerView.ViewHolder>(TaskEntryDiffCallback) {

    /**
     * One row: its [type], the task it shows, whether that task counts as completed, and for the
     * empty row the string resource of its message.
     */
    data class TaskItemEntry(
        val type: Int,
        val task: TaskDetail? = null,
        val completed: Boolean = false,
        val messageRes: Int = 0
    )

    /**
     * The type stored in the entry is the view type, so onCreateViewHolder receives one of the
     * TYPE_ codes below.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any code not listed, TYPE_EMPTY included, falls to the empty-row holder.
        return when (viewType) {
            TYPE_PREPARE -> PrepareTaskHolder(inflate(inflater, R.layout.tasks_prepare_item, parent))
            TYPE_ACTIVE -> ActiveTaskHolder(inflate(inflater, R.layout.tasks_active_item, parent))
            TYPE_COMPLETED -> CompletedTaskHolder(inflate(inflater, R.layout.tasks_completed_item, parent))
            // The ad row is inflated without data binding and gets a Glide request manager tied to
            // the parent view.
            TYPE_AD -> NativeAdViewHolder(
                inflater.inflate(R.layout.home_native_item, parent, false), Glide.with(parent)
            )
            else -> EmptyTasksHolder(inflate(inflater, R.layout.tasks_empty_item, parent))
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; T is inferred from the
     * holder's constructor.
     */
    private fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, false)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = getItem(position)
        when (holder) {
            is PrepareTaskHolder -> holder.binding.apply {
                // Each row's LiveData observation is tied to its own holder rather than to the
                // screen.
                lifecycleOwner = holder
                setViewModel(this@TaskAdapter.viewModel)
                setTask(entry.task)
                setCompleted(entry.completed)
                // Binding now instead of on the next frame means a recycled row never shows the
                // previous entry's data.
                executePendingBindings()
            }
            is ActiveTaskHolder -> holder.binding.apply {
                lifecycleOwner = holder
                setViewModel(this@TaskAdapter.viewModel)
                setTask(entry.task)
                setCompleted(entry.completed)
                executePendingBindings()
            }
            is CompletedTaskHolder -> holder.binding.apply {
                lifecycleOwner = holder
                setTaskViewModel(viewModel)
                setTaskDetail(entry.task)
                setSelected(entry.completed)
                executePendingBindings()
            }
            is EmptyTasksHolder -> holder.binding.apply {
                lifecycleOwner = holder
                // The empty row's message resource goes to setCount; messageRes is 0 for every
                // other row type.
                setCount(entry.messageRes)
                executePendingBindings()
            }
            // The row asks for an ad; the container is emptied when the list lets go.
            is NativeAdViewHolder -> {
                // A load starts on every bind, so rebinding a recycled ad row starts another load.
                holder.adHelper.loadNativeAd(
                    NativeAdBinder(holder.itemView.context, holder), AdFailureListener(holder)
                )
                // One clean-up is queued per bind, each holding this holder.
                pendingDismissals.add { ClearAdsAction(holder).invoke() }
            }
        }
    }

    private object TaskEntryDiffCallback : DiffUtil.ItemCallback<TaskItemEntry>() {
        /**
         * Rows match when type and task id agree. Ad and empty rows have no task, so null equals
         * null keeps them matched across lists. Example: a task going from active to completed
         * changes type, so it counts as a removal plus an insertion, not a change.
         */
        override fun areItemsTheSame(oldItem: TaskItemEntry, newItem: TaskItemEntry) =
            oldItem.type == newItem.type && oldItem.task?.task?.id == newItem.task?.task?.id

        /**
         * Data-class equality compares type, task, completed and messageRes, so a change in any of
         * them rebinds the row. The task comparison uses TaskDetail's own equals.
         */
        override fun areContentsTheSame(oldItem: TaskItemEntry, newItem: TaskItemEntry) = oldItem == newItem
    }

    companion object {
        /**
         * TasksViewModel stores these codes in entries and they come back as view types, so they
         * must stay distinct.
         */
        const val TYPE_PREPARE = 0
        const val TYPE_ACTIVE = 1
        const val TYPE_COMPLETED = 2
        const val TYPE_EMPTY = 3
        const val TYPE_AD = 4
    }
}
