/*
 * Provides the app's Firestore-backed DataSource; the implemented calls switch to ioDispatcher,
 * await the Firestore task and wrap the outcome in Result.Success or Result.Error. Backups live in
 * the "backup" collection keyed by email: backup writes them and getRestore reads them back.
 * Purchase records go into the "purchase" collection through savePurchase, and checkUserExists
 * later searches them by email. Notices are read newest first. The only state the class holds is
 * the injected firestore instance and the dispatcher.
 */
package app.data.firebase

import androidx.lifecycle.LiveData
import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.toObject
import dev.lordeza.maru.data.Account
import dev.lordeza.maru.data.Day
import dev.lordeza.maru.data.Restore
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.data.Summary
import dev.lordeza.maru.data.Task
import dev.lordeza.maru.data.TaskDetail
import dev.lordeza.maru.data.User
import app.data.repository.DataSource
import app.data.repository.naver.model.DirectionResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO, and a caller can pass another dispatcher to control
 * where the Firestore awaits run.
 */
class FirebaseDataSource(
    private val firestore: FirebaseFirestore,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DataSource {
    override suspend fun deleteAccount(uid: String): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun saveUser(user: User): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun getUsers(): Result<List<User>> {
        TODO("Not yet implemented")
    }

    override suspend fun saveTask(task: Task): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun saveDirection(direction: DirectionResponse, goal: String): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun getTaskDetail(id: String): Result<TaskDetail> {
        TODO("Not yet implemented")
    }

    override suspend fun getTasks(): Result<List<Task>> {
        TODO("Not yet implemented")
    }

    override suspend fun getSummaries(): Result<List<Summary>> {
        TODO("Not yet implemented")
    }

    /**
     * The document id is the email itself, and set without merge options replaces the whole
     * document. So each call overwrites the previous backup, and only the latest one per email is
     * kept.
     */
    override suspend fun backup(email: String, response: String): Result<Any> = withContext(ioDispatcher) {
        return@withContext try {
            val date = System.currentTimeMillis()
            // "time" holds epoch milliseconds, so a backup taken one second after another stores a
            // value larger by 1000.
            val data = hashMapOf("data" to response, "time" to date)
            firestore.collection("backup")
                .document(email).set(data).await()

            return@withContext Result.Success(Unit)
        } catch (throwable: Exception) {
            Result.Error(throwable)
        }
    }

    override suspend fun saveSummary(summary: Summary): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteDay(day: Day): Result<Any> {
        TODO("Not yet implemented")
    }

    override fun observeSummaries(): LiveData<List<Summary>> {
        TODO("Not yet implemented")
    }

    override suspend fun saveDay(day: Day): Result<Any> {
        TODO("Not yet implemented")
    }

    /**
     * Checks for purchase records rather than user documents. Any document in "purchase" whose
     * email field matches counts, so one earlier savePurchase for that email makes the result
     * true.
     */
    override suspend fun checkUserExists(email: String): Result<Boolean> = withContext(ioDispatcher) {
        return@withContext try {
            if (email == null) {
                throw NullPointerException("Invalid email address.")
            }
            val query = firestore.collection("purchase")
                .whereEqualTo("email", email).get().await()

            // An empty snapshot means no purchase record matched, which yields false.
            val result = !query.isEmpty
            Result.Success(result)
        } catch (throwable: Exception) {
            Result.Error(throwable)
        }
    }

    /**
     * Each call uses add, so Firestore generates a new document id every time. Saving the same
     * purchase twice therefore stores two documents, and both will match checkUserExists.
     */
    override suspend fun savePurchase(email: String, purchase: Purchase?): Result<Any> =
        withContext(ioDispatcher) {
            return@withContext try {
                // Throwing inside the try turns a null purchase into Result.Error rather than an
                // uncaught crash.
                if (purchase == null) {
                    throw NullPointerException("Invalid input object.")
                }
                val data = hashMapOf(
                    "email" to email,
                    "orderId" to purchase.orderId,
                    "orderTime" to purchase.purchaseTime,
                    "orderToken" to purchase.purchaseToken,
                    "signature" to purchase.signature,
                    "sku" to purchase.skus.toString()
                )
                val docRef = firestore.collection("purchase").add(data).await()
                // On success the result carries the new DocumentReference, not Unit.
                Result.Success(docRef)
            } catch (throwable: Exception) {
                Result.Error(throwable)
            }
        }

    override suspend fun getDirection(
        start: String,
        goal: String,
        option: String?
    ): Result<DirectionResponse> {
        TODO("Not yet implemented")
    }

    /**
     * Returns the raw QuerySnapshot, sorted by createdAt with the newest first. Firestore's
     * orderBy leaves out any notice that lacks a createdAt field.
     */
    override suspend fun getNotices(): Result<QuerySnapshot> = withContext(ioDispatcher) {
        return@withContext try {
            val query = firestore.collection("notice").orderBy(
                "createdAt", Query.Direction.DESCENDING
            ).get().await()

            Result.Success(query)
        } catch (throwable: Exception) {
            Result.Error(throwable)
        }
    }

    override suspend fun deleteTaskById(taskId: Long): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun getRestore(email: String): Result<Restore?> = withContext(ioDispatcher) {
        return@withContext try {
            val query = firestore.collection("backup")
                .document(email).get().await()
            // toObject returns null when no backup document exists for the email, so Success(null)
            // means nothing to restore rather than an error.
            val result = query.toObject<Restore>()
            return@withContext Result.Success(result)
        } catch (throwable: Exception) {
            Result.Error(throwable)
        }
    }

    override suspend fun deleteTasks(tasks: List<Task>): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun saveTasks(tasks: List<Task>) {
        TODO("Not yet implemented")
    }

    override suspend fun saveAccount(account: Account): Result<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun uploadTasks(tasks: List<Task>): Result<Any> {
        TODO("Not yet implemented")
    }
}
