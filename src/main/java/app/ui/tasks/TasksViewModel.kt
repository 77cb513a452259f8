/*
 * Combines the repository's summary stream with the current filter into the row list for
 * TaskAdapter. While items has active observers, a MediatorLiveData rebuilds the whole list
 * whenever either source emits, reading the other source's latest value. Clicks arrive as method
 * calls and leave as one-shot ConsumableEvent values that the screen observes. selectTask writes a
 * changed task back through the repository, on a coroutine tied to this model.
 */
package app.ui.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.DataRepository
import app.ui.ConsumableEvent
import app.ui.tasks.TaskAdapter.TaskItemEntry
import app.ui.base.BaseViewModel
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Summary
import dev.lordeza.maru.data.Task
import dev.lordeza.maru.data.TaskDetail
import kotlinx.coroutines.launch

/**
 * The tasks screen: the tasks of the first summary in priority order, narrowed by [filter], each
 * row typed by its state (no amounts yet, with amounts, completed), an empty row when none is
 * left, and an ad row for a user who is not premium.
 */
class TasksViewModel(private val repository: DataRepository) : BaseViewModel() {

    @JvmField
    val filter = MutableLiveData(TaskFilter.ALL_TASKS)

    /**
     * Read once at construction; this one LiveData feeds items for the model's whole life.
     */
    private val summaries = repository.observeSummaries()

    @JvmField
    val items: LiveData<List<TaskItemEntry>> = MediatorLiveData<List<TaskItemEntry>>().apply {
        // Each callback takes the other source's current value. Because filter starts with a
        // value, a build can run before summaries emits; it then gets null, which yields only the
        // empty row and no ad.
        addSource(summaries) { value = buildItems(it, filter.value) }
        addSource(filter) { value = buildItems(summaries.value, it) }
    }

    @JvmField
    val rootClickEvent = MutableLiveData<ConsumableEvent<Unit>>()

    @JvmField
    val addClickEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** Posted with the task whose row without amounts was clicked. */
    @JvmField
    val taskClickEvent = MutableLiveData<ConsumableEvent<TaskDetail>>()

    fun setFilter(taskFilter: TaskFilter) {
        filter.value = taskFilter
    }

    /**
     * A click on a row with amounts: the task turns completed, or open again when it was
     * completed. The list follows the repository's summaries.
     */
    fun selectTask(taskDetail: TaskDetail?, completed: Boolean) {
        // A null detail, or one without a task, does nothing.
        val task = taskDetail?.task ?: return
        // viewModelScope cancels the upload if this model is cleared before it finishes.
        viewModelScope.launch {
            // An update by id: saveTask inserts and aborts on the task's existing row.
            repository.uploadTasks(listOf(Task.copy(task, null, 0, !completed, null, null, null, 59)))
        }
    }

    fun onTaskClick(taskDetail: TaskDetail?, completed: Boolean) {
        // A null detail posts nothing. Each click sets a fresh event, so observers hear every
        // click, even on the same task.
        if (taskDetail != null) taskClickEvent.value = ConsumableEvent(taskDetail)
    }

    private fun buildItems(summaries: List<Summary>?, taskFilter: TaskFilter?): List<TaskItemEntry> {
        // Only the first summary counts; a null or empty list gives no summary and so no tasks.
        val summary = summaries?.firstOrNull()
        // orEmpty turns a missing list into an empty one. Details without a Task are dropped
        // first, so the later it.task reads never see null. sortedBy is stable and runs before the
        // filter, so equal priorities keep repository order.
        val tasks = summary?.tasks.orEmpty()
            .filter { it.task != null }
            .sortedBy { it.task.priority }
            .filter {
                when (taskFilter) {
                    TaskFilter.ACTIVE_TASKS -> !it.task.isCompleted
                    TaskFilter.COMPLETED_TASKS -> it.task.isCompleted
                    else -> true
                }
            }
        return mutableListOf<TaskItemEntry>().apply {
            // The code compares with false rather than negating, so a null summary or user shows
            // no ad. Only a user known to be non-premium gets the ad row, at the top.
            if (summary?.user?.isPremium == false) {
                add(TaskItemEntry(TaskAdapter.TYPE_AD))
            }
            tasks.forEach {
                // The completed check comes first: a completed task without an account is still
                // TYPE_COMPLETED, and an open task with no account is TYPE_PREPARE.
                val type = when {
                    it.task.isCompleted -> TaskAdapter.TYPE_COMPLETED
                    it.account == null -> TaskAdapter.TYPE_PREPARE
                    else -> TaskAdapter.TYPE_ACTIVE
                }
                add(TaskItemEntry(type, it, it.task.isCompleted))
            }
            // The check uses the filtered list, so the ad row can sit above the empty row.
            // Example: a non-premium user on COMPLETED_TASKS with nothing completed gets the ad
            // row, then the empty row with tasks_empty_completed.
            if (tasks.isEmpty()) {
                val messageRes = when (taskFilter) {
                    TaskFilter.ACTIVE_TASKS -> R.string.tasks_empty_active
                    TaskFilter.COMPLETED_TASKS -> R.string.tasks_empty_completed
                    else -> R.string.tasks_empty_all
                }
                add(TaskItemEntry(TaskAdapter.TYPE_EMPTY, messageRes = messageRes))
            }
        }
    }
}
