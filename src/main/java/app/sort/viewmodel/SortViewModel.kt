/*
 * Holds the sort screen's state: tasks flattened from the repository's summaries, theme colours
 * and the set of tasks picked for deletion. The selection lives in the SavedStateHandle as a Gson
 * JSON array, and selectedTasks and isSelectionEmpty both decode it. Writers such as the delete
 * coroutine therefore change the selection by storing new JSON. Setting refreshTrigger starts the
 * summary load through switchMap.
 */
package app.sort.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.data.repository.DataRepository
import app.ui.ConsumableEvent
import app.ui.base.BaseViewModel
import app.ui.BindingAdapters.getBoolean
import com.google.gson.Gson
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Task
import dev.lordeza.maru.data.TaskDetail

internal const val EDIT_DELETABLE_SET_SAVED_STATE_KEY = "EDIT_DELETABLE_SET_SAVED_STATE_KEY"

class SortViewModel(
    internal val repository: DataRepository, @JvmField internal val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val refreshTrigger = MutableLiveData<Unit>()
    @JvmField
    val messageMutable = MutableLiveData<ConsumableEvent<Int>>()
    @JvmField
    val navigateMutable = MutableLiveData<ConsumableEvent<Unit>>()
    internal val message: LiveData<ConsumableEvent<Int>> = messageMutable
    internal val navigate: LiveData<ConsumableEvent<Unit>> = navigateMutable

    /**
     * Each new refreshTrigger value swaps in a fresh observation of the repository's summaries.
     */
    private val summaries = refreshTrigger.switchMap { getSummaries() }

    /**
     * Concatenates the task details of every summary and sorts their tasks by priority, with null
     * tasks or priorities first. For example, summaries holding priorities 2 and 0, then 1, yield
     * 0, 1, 2.
     */
    @JvmField
    val tasks = summaries.map { summaries ->
        summaries.map { it.tasks }.fold(listOf<TaskDetail>()) { acc, taskDetails ->
            acc.plus(taskDetails)
        }.map { taskDetail ->
            taskDetail.task
        }.sortedBy { task ->
            task?.priority
        }
    }

    /**
     * Uses the night colour when getBoolean reports useDarkMode as true and the basic edit
     * background otherwise; the value is read only once, at construction.
     */
    private val backgroundColorMutable = MutableLiveData(
        if (getBoolean("useDarkMode", false)) R.color.colorPrimaryDarkNight else R.color.editBasicBackground
    )

    @JvmField
    val backgroundColor: LiveData<Int> = backgroundColorMutable

    private val deletableBackgroundMutable = MutableLiveData(
        if (getBoolean("useDarkMode", false)) R.color.editDeletableBackgroundNight else R.color.editDeletableBackground
    )

    @JvmField
    val deletableBackground: LiveData<Int> = deletableBackgroundMutable

    private val deleteIconTintMutable = MutableLiveData(
        R.color.editDeleteIconActiveTint
    )

    @JvmField
    internal val deleteIconTint: LiveData<Int> = deleteIconTintMutable

    private val deleteIconInactiveTintMutable = MutableLiveData(
        R.color.editDeleteIconInActiveTint
    )

    @JvmField
    val deleteIconInactiveTint: LiveData<Int> = deleteIconInactiveTintMutable

    private val selectedTasksJson = savedStateHandle.getLiveData<String>(EDIT_DELETABLE_SET_SAVED_STATE_KEY)

    @JvmField
    val selectedTasks = selectedTasksJson.map {
        // Decodes the JSON array into a set, so tasks equal by Task's equals collapse into one.
        Gson().fromJson(it, Array<Task>::class.java).let { tasks ->
            when (tasks.size) {
                0 -> setOf()
                1 -> setOf(tasks[0])
                else -> tasks.toSet()
            }
        }
    }

    @JvmField
    val isSelectionEmpty = selectedTasksJson.map {
        Gson().fromJson(it, Array<Task>::class.java).isEmpty()
    }

    // Loads the summaries and writes the current selection back into the saved state.
    init {
        refreshTrigger.value = Unit
        // Stores the restored selection again, or "[]" when none was stored, so the maps above
        // have a JSON array to parse.
        savedStateHandle.set(EDIT_DELETABLE_SET_SAVED_STATE_KEY, Gson().toJson(getSavedTasks()))
    }

    /**
     * distinctUntilChanged drops summary lists equal to the previous one, so tasks is not
     * recomputed for identical data.
     */
    private fun getSummaries() = repository.observeSummaries().distinctUntilChanged().switchMap {
        liveData { emit(it) }
    }

    /**
     * Reads the saved JSON directly and returns an empty set if nothing is stored. The set is
     * mutable: a task row's click toggles its task in it and saves it back.
     */
    fun getSavedTasks(): MutableSet<Task> {
        val savedList = selectedTasksJson.value
            ?.let {
                Gson().fromJson(it, Array<Task>::class.java).toMutableSet()
            } ?: mutableSetOf()

        return savedList
    }

}
