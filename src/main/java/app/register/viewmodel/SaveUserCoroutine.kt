/*
 * Saves the user through the repository; only when that returns Result.Success does it save the
 * tasks and then post Unit to the navigate-home LiveData.
 */
package app.register.viewmodel

import dev.lordeza.maru.data.Result
import dev.lordeza.maru.data.Task
import dev.lordeza.maru.data.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SaveUserCoroutine(
    private val viewModel: RegisterViewModel,
    private val user: User,
    private val tasks: List<Task>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val msgMutable = viewModel.mutableNavigateHome
        // This shadows the constructor's user with the save result, so the check below tests the
        // Result and not the User.
        val user = repository.saveUser(user)

        if (user is Result.Success) {
            repository.saveTasks(tasks)
            msgMutable.value = Unit
        }
    }

}
