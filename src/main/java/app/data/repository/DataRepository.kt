/*
 * Declares the calls the rest of the app makes for data. All but observeSummaries suspend, and all
 * but saveTasks and observeSummaries hand back a Result of their value. The data covered spans
 * routes, tasks, users, days, summaries, accounts, purchases, notices, backups and profile fields.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.repository.naver.model.DirectionResponse
import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.QuerySnapshot
import dev.lordeza.maru.data.Account
import dev.lordeza.maru.data.Day
import dev.lordeza.maru.data.Restore
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.data.Summary
import dev.lordeza.maru.data.Task
import dev.lordeza.maru.data.TaskDetail
import dev.lordeza.maru.data.User

/**
 * The app's one entry to its data; implemented by RepositoryImpl.
 */
interface DataRepository {
    suspend fun getDirection(start: String, goal: String, option: String?): Result<DirectionResponse>

    suspend fun getTasks(): Result<List<Task>>

    /**
     * Returns nothing, so a caller learns of a failure only if it throws.
     */
    suspend fun saveTasks(tasks: List<Task>)

    suspend fun getUsers(): Result<List<User>>

    suspend fun uploadTasks(tasks: List<Task>): Result<Any>

    suspend fun getSummaries(): Result<List<Summary>>

    suspend fun backup(userId: String, data: String): Result<Any>

    suspend fun getTaskDetail(id: String): Result<TaskDetail>

    suspend fun saveTask(task: Task): Result<Any>

    suspend fun saveUser(user: User): Result<Any>

    suspend fun isPremium(userId: String): Result<Boolean>

    suspend fun fetchNotices(): Result<QuerySnapshot>

    suspend fun saveDay(day: Day): Result<Any>

    suspend fun deleteDay(day: Day): Result<Any>

    suspend fun saveSummary(summary: Summary): Result<Any>

    /**
     * Doesn't suspend: the LiveData comes back at once and delivers summaries to its observers
     * later.
     */
    fun observeSummaries(): LiveData<List<Summary>>

    suspend fun savePremium(userId: String, purchase: Purchase): Result<Any>

    suspend fun deleteTasks(tasks: List<Task>): Result<Any>

    suspend fun saveAccount(account: Account): Result<Any>

    suspend fun deleteTaskById(id: Long): Result<Any>

    /**
     * The Restore inside the Result is nullable, so a successful fetch may carry no value.
     */
    suspend fun fetchRestore(userId: String): Result<Restore?>

    suspend fun removeUser(userId: String): Result<Any>

    suspend fun updateName(name: String): Result<Any>

    suspend fun updateBudget(budget: Long): Result<Any>

    suspend fun updateWedding(wedding: Long): Result<Any>

    suspend fun markUserSetup(uid: String): Result<Boolean>
}
