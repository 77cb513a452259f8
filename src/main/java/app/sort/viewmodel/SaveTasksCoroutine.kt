/*
 * Saves a reordered task list by setting each task's priority to its position and uploading the
 * list. On success it closes the screen, and it shows a message only if the order of names
 * changed.
 */
package app.sort.viewmodel

import dev.lordeza.maru.R
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.data.Task
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import dev.lordeza.maru.view.base.showMessage

internal class SaveTasksCoroutine(
    private val viewModel: SortViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentTasks = viewModel.tasks.value
            .orEmpty()
        // Writes each position into priority on the task objects themselves and skips null
        // entries, so [A, null, B] gives A=0 and B=2.
        val changedTasks = currentTasks
            .foldIndexed(mutableListOf<Task>()) { index, acc, task ->
                acc.apply {
                    task?.let {
                        it.priority = index.toLong()
                        add(it)
                    }
                }
            }

        // The old name order is read before the upload so it can be compared afterwards; if
        // getTasks fails, nothing is uploaded.
        val beforeNames = (viewModel.repository.getTasks() as? Result.Success)
            ?.let { success ->
                success.data.sortedBy { task -> task.priority }.map { task -> task.name }
            } ?: return

        viewModel.run {
            val isSucceed = repository.uploadTasks(changedTasks) is Result.Success
            val afterNames =  currentTasks
                .map { task -> task?.name }

            if (isSucceed) {
                if (beforeNames != afterNames) showMessage(R.string.sort_tasks_update)
                notifyClosed()
            }
        }
    }

}
