/*
 * Fetches notices once through the view model's repository. On success it attaches a live snapshot
 * listener to the query that produced them and keeps the registration on the view model.
 */
package app.notice.animation

import com.google.firebase.firestore.QuerySnapshot
import dev.lordeza.maru.data.Result

class ObserveNoticesCoroutine(private val viewModel: NoticeViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.repository.fetchNotices()
        // The registration is left unchanged when loading fails
        if (result is Result.Success<QuerySnapshot>) {
            // If the data or its query is null, the registration becomes null.
            viewModel.registration = result.data?.query?.addSnapshotListener(NoticeFetchCallback(viewModel))
        }
    }
}
