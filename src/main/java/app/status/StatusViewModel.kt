/*
 * Holds the counts for the status screen, all derived from the first Summary the repository emits.
 * Each LiveData maps that summary and falls back to 0 when there is none.
 */
package app.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.repository.DataRepository
import app.ui.base.BaseViewModel
import dev.lordeza.maru.data.Summary

/**
 * The status screen: how many tasks there are, how many are done and how many remain, and the
 * completion rate, all from the first local summary.
 */
class StatusViewModel(val repository: DataRepository) : BaseViewModel() {

    /**
     * An empty list gives null, so every count below reads 0.
     */
    private val summary: LiveData<Summary?> = repository.observeSummaries().map { it.firstOrNull() }

    /** All tasks. */
    @JvmField
    val statusCount: LiveData<Int> = summary.map { it?.taskCount ?: 0 }

    /** Completed tasks. */
    @JvmField
    val actionCount: LiveData<Int> = summary.map { it?.completedCount ?: 0 }

    /** Tasks still to do. */
    @JvmField
    val balance: LiveData<Int> = summary.map { it?.incompleteCount ?: 0 }

    /** Completed share in percent; 0 with no tasks. */
    @JvmField
    val progressRate: LiveData<Double> = summary.map {
        // With no tasks the rate is 0.0, whatever completionRate holds.
        if (it == null || it.taskCount == 0) 0.0 else it.completionRate.toDouble()
    }
}
