/*
 * Routes each DataRepository call to one of three DataSource objects and returns that source's
 * Result, mostly unchanged. Plain reads and writes of tasks, users, summaries, days and accounts
 * make a single localSource call. Three paths combine sources. getDirection reads local first and
 * caches a good remote answer. isPremium asks local, then Firebase, and mirrors a yes locally.
 * savePremium writes locally and then to Firebase. The update methods share updateUser, which
 * reads the user list, edits its first entry in place and saves it back.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import com.android.billingclient.api.Purchase
import app.data.repository.naver.model.DirectionResponse
import app.ui.isSuccess
import com.google.firebase.firestore.QuerySnapshot
import dev.lordeza.maru.data.Account
import dev.lordeza.maru.data.Day
import dev.lordeza.maru.data.Restore
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.data.Summary
import dev.lordeza.maru.data.Task
import dev.lordeza.maru.data.TaskDetail
import dev.lordeza.maru.data.User
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Most calls go straight to localSource. remoteSource serves only directions, and firebaseSource
 * serves premium checks, authentication, the snapshot and restore.
 */
class RepositoryImpl(
    private val localSource: DataSource,
    private val remoteSource: DataSource,
    private val firebaseSource: DataSource,
    ioDispatcher: CoroutineDispatcher
) : DataRepository {
    /**
     * The local source is tried first, and a local success returns without any remote call.
     */
    override suspend fun getDirection(start: String, goal: String, option: String?): Result<DirectionResponse> {
        // All three arguments reach the local lookup, but the save below passes only goal, so the
        // local source decides how a cached entry is found for a later request.
        val localData = localSource.getDirection(start, goal, option)
        if (localData.isSuccess()) {
            return localData
        }

        // Fall back to the remote source and cache a successful response locally
        val remoteData = remoteSource.getDirection(start, goal, option)
        if (remoteData is Result.Success) {
            val success = remoteData.data
            // Only a non-null response whose code is 0 is cached, and saveDirection gets only
            // goal, not start or option. Any other remote result, including a failure, is still
            // returned but never stored.
            if (success != null && success.code == 0) {
                // The Result of saveDirection is not checked, so a failed cache write changes
                // nothing for the caller.
                localSource.saveDirection(success, goal)
            }
        }

        return remoteData
    }

    override suspend fun getTasks(): Result<List<Task>> {
        return localSource.getTasks()
    }

    override suspend fun saveTasks(tasks: List<Task>) {
        localSource.saveTasks(tasks)
    }

    override suspend fun getUsers(): Result<List<User>> {
        return localSource.getUsers()
    }

    /**
     * Handled by localSource alone; no remote or Firebase call is made here.
     */
    override suspend fun uploadTasks(tasks: List<Task>): Result<Any> {
        return localSource.uploadTasks(tasks)
    }

    override suspend fun getSummaries(): Result<List<Summary>> {
        return localSource.getSummaries()
    }

    /**
     * Goes to firebaseSource only, with nothing written locally first.
     */
    override suspend fun backup(userId: String, data: String): Result<Any> {
        return firebaseSource.backup(userId, data)
    }

    override suspend fun getTaskDetail(id: String): Result<TaskDetail> {
        return localSource.getTaskDetail(id)
    }

    override suspend fun saveTask(task: Task): Result<Any> {
        return localSource.saveTask(task)
    }

    override suspend fun saveUser(user: User): Result<Any> {
        return localSource.saveUser(user)
    }

    override suspend fun isPremium(userId: String): Result<Boolean> {
        // Any local non-Success, such as an error, also falls through to Firebase. Example: local
        // Success(false) and Firebase Success(true) call savePurchase() and return Success(true).
        val localData = localSource.checkUserExists(userId)
        if (localData is Result.Success) {
            val success = localData.data
            // A local false falls through to Firebase. A Success holding null throws
            // NullPointerException at this !! check.
            if (success!!) {
                return localData
            }
        }

        // Not premium locally: ask Firebase and mirror a positive answer locally
        val remoteData = firebaseSource.checkUserExists(userId)
        if (remoteData is Result.Success) {
            val success = remoteData.data
            // Only a positive Firebase answer is mirrored locally. savePurchase is called here
            // without the purchase, unlike in savePremium.
            if (success!!) {
                // The Result of savePurchase() is not checked; the Firebase answer is returned
                // either way.
                localSource.savePurchase()
            }
        }

        // A Firebase error is returned as it is and is not replaced by any local answer.
        return remoteData
    }

    override suspend fun fetchNotices(): Result<QuerySnapshot> {
        return firebaseSource.getNotices()
    }

    override suspend fun saveDay(day: Day): Result<Any> {
        return localSource.saveDay(day)
    }

    override suspend fun deleteDay(day: Day): Result<Any> {
        return localSource.deleteDay(day)
    }

    override suspend fun saveSummary(summary: Summary): Result<Any> {
        return localSource.saveSummary(summary)
    }

    override fun observeSummaries(): LiveData<List<Summary>> {
        // Returns localSource's LiveData itself, with no Result wrapper and no suspension.
        return localSource.observeSummaries()
    }

    override suspend fun savePremium(userId: String, purchase: Purchase): Result<Any> {
        // Only the purchase is stored locally; userId goes only to the Firebase write.
        val localResult = localSource.savePurchase(purchase = purchase)
        // Firebase is written only after the local save succeeds. Its result is ignored, so the
        // caller always gets the local result.
        if (localResult.isSuccess()) {
            firebaseSource.savePurchase(userId, purchase)
            return localResult
        }
        return localResult
    }

    override suspend fun deleteTasks(tasks: List<Task>): Result<Any> {
        return localSource.deleteTasks(tasks)
    }

    override suspend fun saveAccount(account: Account): Result<Any> {
        return localSource.saveAccount(account)
    }

    override suspend fun deleteTaskById(id: Long): Result<Any> {
        return localSource.deleteTaskById(id)
    }

    override suspend fun fetchRestore(userId: String): Result<Restore?> {
        // A Success may hold a null Restore, so callers must handle that case as well as an error.
        return firebaseSource.getRestore(userId)
    }

    override suspend fun removeUser(userId: String): Result<Any> {
        return localSource.deleteAccount(userId)
    }

    override suspend fun updateName(name: String): Result<Any> {
        // Each update method fails with the same Error from updateUser when no user is registered.
        return updateUser { it.name = name }
    }

    override suspend fun updateBudget(budget: Long): Result<Any> {
        return updateUser { it.budget = budget }
    }

    override suspend fun updateWedding(wedding: Long): Result<Any> {
        return updateUser { it.wedding = wedding }
    }

    /**
     * True once a user is registered on this device.
     */
    override suspend fun markUserSetup(uid: String): Result<Boolean> {
        // A non-Success read counts as not set up and yields Success(false), so this never returns
        // an Error.
        return when (val users = localSource.getUsers()) {
            is Result.Success -> Result.Success(users.data.isNotEmpty())
            else -> Result.Success(false)
        }
    }

    // Changes the registered user and saves it again.
    private suspend fun updateUser(update: (User) -> Unit): Result<Any> {
        // A non-Success read and an empty list both end here with an Error. Example:
        // updateBudget(5000) sets budget on the first listed user and saves that user.
        val user = (localSource.getUsers() as? Result.Success)?.data?.firstOrNull()
            ?: return Result.Error(IllegalStateException("No registered user."))
        // The lambda changes the User object in place, and saveUser writes that same object back.
        update(user)
        return localSource.saveUser(user)
    }
}
