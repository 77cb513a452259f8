/*
 * Remote implementation of the DataSource contract, built from a NaverService client and a
 * coroutine dispatcher. Its direction lookup moves the NaverService call onto the injected IO
 * dispatcher and wraps the outcome in a Result. Callers therefore get a DirectionResponse as
 * Result.Success, or the thrown exception as Result.Error, and branch on the type instead of
 * catching. The class keeps no state of its own beyond the two constructor dependencies.
 */
package app.data.remote

import androidx.lifecycle.LiveData
import app.data.repository.DataSource
import app.data.repository.naver.NaverService
import app.data.repository.naver.model.DirectionResponse
import com.google.firebase.firestore.QuerySnapshot
import com.android.billingclient.api.Purchase
import dev.lordeza.maru.data.Account
import dev.lordeza.maru.data.Day
import dev.lordeza.maru.data.Restore
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.data.Summary
import dev.lordeza.maru.data.Task
import dev.lordeza.maru.data.TaskDetail
import dev.lordeza.maru.data.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Both dependencies are injected, so a test can pass a fake NaverService and a test dispatcher to
 * control where and how the remote call runs.
 */
class RemoteDataSource(
        val naverService: NaverService,
        val ioDispatcher: CoroutineDispatcher
) : DataSource {

    override suspend fun getTasks(): Result<List<Task>> {
        TODO("Not yet implemented")
    }

    override suspend fun getTaskDetail(taskId: String): Result<TaskDetail> {
        TODO("Not yet implemented")
    }

    override suspend fun saveTask(task: Task): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun saveUser(user: User): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun saveTasks(tasks: List<Task>) {
        TODO("Not yet implemented")
    }

    override suspend fun checkUserExists(userId: String): Result<Boolean> {
        TODO("Not yet implemented")
    }

    override suspend fun getUsers(): Result<List<User>> {
        TODO("Not yet implemented")
    }

    override suspend fun saveDay(day: Day): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteDay(day: Day): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun uploadTasks(tasks: List<Task>): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun getSummaries(): Result<List<Summary>> {
        TODO("Not yet implemented")
    }

    override suspend fun saveSummary(summary: Summary): Result<Any> {
        TODO("Not yet implemented")
    }

    override fun observeSummaries(): LiveData<List<Summary>> {
        TODO("Not yet implemented")
    }

    override suspend fun savePurchase(userId: String, purchase: Purchase?): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteTasks(tasks: List<Task>): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun saveAccount(account: Account): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun backup(userId: String, data: String): Result<Any> {
        TODO("Not yet implemented")
    }

    /**
     * Start and goal are passed to the service exactly as given, and a null option is forwarded as
     * null rather than replaced with a default.
     */
    override suspend fun getDirection(
            start: String,
            goal: String,
            option: String?
    ): Result<DirectionResponse> = withContext(ioDispatcher) {
        // The try is an expression, so its Success or Error value is what withContext returns to
        // the caller after switching back from ioDispatcher.
        return@withContext try {
            val direction = naverService.getDirection(start, goal, option)
            Result.Success(direction)
        } catch (e: Exception) {
            // Any Exception, for example a network or parsing failure, is kept inside Result.Error
            // so the caller can read it; Throwables that are not Exceptions still propagate.
            Result.Error(e)
        }
    }

    override suspend fun getNotices(): Result<QuerySnapshot> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteTaskById(taskId: Long): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun saveDirection(direction: DirectionResponse, goal: String): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun getRestore(userId: String): Result<Restore?> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteAccount(uid: String): Result<Any> {
        TODO("Not yet implemented")
    }
}
