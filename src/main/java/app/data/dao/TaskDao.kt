/*
 * Declares the suspending task operations: read all, insert one or many, upsert many, bulk update
 * and delete, and set one task's priority by id.
 */
package app.data.dao

import dev.lordeza.maru.data.Task

/**
 * deleteTasks and updateTasks yield the number of rows changed.
 */
interface TaskDao {
    suspend fun deleteTasks(tasks: Array<Task>): Int

    suspend fun getAllTasks(): List<Task>

    suspend fun insertTask(task: Task)

    suspend fun insertTasks(tasks: List<Task>)

    suspend fun updatePriority(id: String, priority: Int)

    suspend fun updateTasks(tasks: Array<Task>): Int

    suspend fun upsertTasks(tasks: List<Task>)
}
