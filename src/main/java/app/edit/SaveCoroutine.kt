package app.edit

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launchable form of EditDialogViewModel.save, as the edit dialog binding builds it.
 */
class SaveCoroutine(
    private val viewModel: EditDialogViewModel,
    private val input: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.save(input)
}
