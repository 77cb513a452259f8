/*
 * Declares the operations a data source can serve. It mirrors much of DataRepository but adds
 * checkUserExists, saveDirection and deleteAccount. It also names some calls differently, such as
 * getNotices, getRestore and savePurchase.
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
 * One source of the app's data: the local database, the directions API or Firebase. Each serves
 * the slots RepositoryImpl asks of it.
 */
interface DataSource {
    suspend fun getTasks(): Result<List<Task>>

    suspend fun getTaskDetail(taskId: String): Result<TaskDetail>

    suspend fun saveTask(task: Task): Result<Any>

    suspend fun saveUser(user: User): Result<Any>

    /**
     * Like the repository's saveTasks it returns nothing, so failures surface only as exceptions.
     */
    suspend fun saveTasks(tasks: List<Task>)

    suspend fun checkUserExists(userId: String): Result<Boolean>

    suspend fun getUsers(): Result<List<User>>

    suspend fun saveDay(day: Day): Result<Any>

    suspend fun deleteDay(day: Day): Result<Any>

    suspend fun uploadTasks(tasks: List<Task>): Result<Any>

    suspend fun getSummaries(): Result<List<Summary>>

    suspend fun saveSummary(summary: Summary): Result<Any>

    /**
     * The only member that doesn't suspend; the LiveData comes back at once.
     */
    fun observeSummaries(): LiveData<List<Summary>>

    /**
     * Both parameters have defaults, so a caller may omit either; an omitted purchase arrives as
     * null.
     */
    suspend fun savePurchase(userId: String = "", purchase: Purchase? = null): Result<Any>

    suspend fun deleteTasks(tasks: List<Task>): Result<Any>

    suspend fun saveAccount(account: Account): Result<Any>

    suspend fun backup(userId: String, data: String): Result<Any>

    suspend fun getDirection(start: String, goal: String, option: String?): Result<DirectionResponse>

    suspend fun getNotices(): Result<QuerySnapshot>

    suspend fun deleteTaskById(taskId: Long): Result<Any>

    suspend fun saveDirection(direction: DirectionResponse, goal: String): Result<Any>

    suspend fun getRestore(userId: String): Result<Restore?>

    suspend fun deleteAccount(uid: String): Result<Any>
}
