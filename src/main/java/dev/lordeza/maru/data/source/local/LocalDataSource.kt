/*
 * Implements DataSource by calling the Room DAOs of MaruDatabase. Nearly every call goes through
 * io, so callers branch on the returned Result instead of catching exceptions. Routes are stored
 * as Gson JSON keyed by the goal's two coordinates: saveDirection writes them and getDirection
 * reads them back.
 */
package dev.lordeza.maru.data.source.local

import androidx.lifecycle.LiveData
import app.data.repository.DataSource
import app.data.repository.naver.model.DirectionResponse
import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import dev.lordeza.maru.data.Account
import dev.lordeza.maru.data.Day
import dev.lordeza.maru.data.Direction
import dev.lordeza.maru.data.Restore
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.data.Summary
import dev.lordeza.maru.data.Task
import dev.lordeza.maru.data.TaskDetail
import dev.lordeza.maru.data.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * DataSource over the app's Room database. The premium flag lives on the user rows, and route
 * responses are cached by their goal.
 */
class LocalDataSource(
    private val database: MaruDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DataSource {

    // Runs block on ioDispatcher; an Exception becomes Result.Error.
    private suspend fun <T> io(block: suspend () -> T): Result<T> = withContext(ioDispatcher) {
        try {
            Result.Success(block())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun getTasks(): Result<List<Task>> = io { database.taskDao().getAllTasks() }

    override suspend fun getTaskDetail(taskId: String): Result<TaskDetail> =
        io { database.summaryDao().getTaskDetail(taskId) }

    override suspend fun saveTask(task: Task): Result<Any> = io { database.taskDao().insertTask(task) }

    override suspend fun saveUser(user: User): Result<Any> = io { database.userDao().insertUser(user) }

    override suspend fun saveTasks(tasks: List<Task>) {
        // Not wrapped in io, so this runs on the caller's context and a failure is thrown rather
        // than returned.
        database.taskDao().insertTasks(tasks)
    }

    /** True when the registered user is premium. */
    override suspend fun checkUserExists(userId: String): Result<Boolean> =
        io { database.userDao().getUsers().any { it.isPremium } }

    override suspend fun getUsers(): Result<List<User>> = io { database.userDao().getUsers() }

    override suspend fun saveDay(day: Day): Result<Any> = io { database.dayDao().insertDay(day) }

    override suspend fun deleteDay(day: Day): Result<Any> = io { database.dayDao().deleteDay(day) }

    override suspend fun uploadTasks(tasks: List<Task>): Result<Any> =
        io { database.taskDao().updateTasks(tasks.toTypedArray()) }

    override suspend fun getSummaries(): Result<List<Summary>> = io { database.summaryDao().loadSummaries() }

    /** Replaces everything stored with the user, tasks, accounts and days of summary. */
    override suspend fun saveSummary(summary: Summary): Result<Any> = io {
        // Deletes users, days, accounts and then tasks, then inserts from summary. A null user, or
        // an entry with no task or no account, is skipped by mapNotNull, so an empty summary
        // leaves every table empty.
        val taskDao = database.taskDao()
        database.userDao().deleteUsers()
        database.dayDao().deleteDays()
        database.accountDao().deleteAccounts()
        // Tasks are deleted by passing every stored row back, not by a delete-all query.
        taskDao.deleteTasks(taskDao.getAllTasks().toTypedArray())
        summary.user?.let { database.userDao().insertUser(it) }
        // For entries (t1, a1) and (t2, null), this writes tasks t1 and t2 but only account a1.
        taskDao.upsertTasks(summary.tasks.mapNotNull { it.task })
        summary.tasks.mapNotNull { it.account }.forEach { database.accountDao().insertAccount(it) }
        summary.days.forEach { database.dayDao().insertDay(it) }
    }

    /**
     * Room's LiveData, re-queried when a table it reads changes.
     */
    override fun observeSummaries(): LiveData<List<Summary>> = database.summaryDao().observeSummaries()

    /** Marks the registered user premium. */
    override suspend fun savePurchase(userId: String, purchase: Purchase?): Result<Any> =
        io { database.userDao().updatePremium(true) }

    override suspend fun deleteTasks(tasks: List<Task>): Result<Any> =
        io { database.taskDao().deleteTasks(tasks.toTypedArray()) }

    override suspend fun saveAccount(account: Account): Result<Any> =
        io { database.accountDao().insertAccount(account) }

    override suspend fun backup(userId: String, data: String): Result<Any> {
        TODO("Not yet implemented")
    }

    /** The cached response for goal; a goal never cached gives Result.Error. */
    override suspend fun getDirection(start: String, goal: String, option: String?): Result<DirectionResponse> = io {
        // goal is split on commas and trimmed, so "12.5, 3.25" gives longitude 12.5 and latitude
        // 3.25. Fewer than two parts or a non-number throws and comes back as Result.Error. Parts
        // after the second are ignored.
        val (longitude, latitude) = goal.split(",").map { it.trim().toDouble() }
        val json = database.directionDao().getDirectionJson(longitude, latitude)
            ?: throw NoSuchElementException("No cached direction for $goal")
        // The stored JSON is parsed by a fresh Gson back into a DirectionResponse.
        Gson().fromJson(json, DirectionResponse::class.java)
    }

    override suspend fun getNotices(): Result<QuerySnapshot> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteTaskById(taskId: Long): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun saveDirection(direction: DirectionResponse, goal: String): Result<Any> = io {
        // Parsed exactly as in getDirection, so the same goal string finds this row later.
        val (longitude, latitude) = goal.split(",").map { it.trim().toDouble() }
        database.directionDao().insertDirection(Direction(Gson().toJson(direction), longitude, latitude, null, 8))
    }

    override suspend fun getRestore(userId: String): Result<Restore?> {
        TODO("Not yet implemented")
    }

    /**
     * Removes the user row whose id is uid.
     */
    override suspend fun deleteAccount(uid: String): Result<Any> = io { database.userDao().deleteUser(uid) }
}
