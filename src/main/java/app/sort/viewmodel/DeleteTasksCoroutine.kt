/*
 * Deletes the tasks selected in a SortViewModel. When the repository reports success, it clears
 * the saved selection and shows a confirmation message.
 */
package app.sort.viewmodel

import com.google.gson.Gson
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.data.Task
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import dev.lordeza.maru.view.base.showMessage

internal class DeleteTasksCoroutine(
    private val viewModel: SortViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.run {
            // Stops when no selection has been decoded yet, or when the decoded selection holds no
            // tasks.
            val tasks = selectedTasks.value ?: return

            if (tasks.toList().isEmpty()) return

            val deleted = repository.deleteTasks(tasks.toList())

            if (deleted is Result.Success) {
                val value = Gson().toJson(setOf<Task>())
                // Storing the JSON of an empty set, "[]", clears the selection that both
                // selectedTasks and isSelectionEmpty decode.
                savedStateHandle.set(EDIT_DELETABLE_SET_SAVED_STATE_KEY, value)
                showMessage(R.string.sort_tasks_delete)
            }
        }
    }

}
