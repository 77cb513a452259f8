/*
 * Receives Firestore query results for NoticeViewModel and publishes them on its mutableNotices
 * LiveData. An error publishes an empty list and a null snapshot publishes null. Otherwise each
 * document is converted to a Notice, kept in the snapshot's iteration order.
 */
package app.notice.animation;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import dev.lordeza.maru.data.Notice;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class NoticeFetchCallback implements EventListener<QuerySnapshot> {

    public final NoticeViewModel viewModel;

    @Override
    public final void onEvent(QuerySnapshot result, FirebaseFirestoreException e) {
        NoticeViewModel viewModel = this.viewModel;
        QuerySnapshot snapshot = result;
        if (e != null) {
            // The exception itself is dropped; observers see an empty list, the same as a
            // successful query with no matches.
            viewModel.mutableNotices.setValue(CollectionsKt.emptyList());
        } else {
            MutableLiveData target = viewModel.mutableNotices;
            ArrayList list;
            if (snapshot != null) {
                // NONE makes server timestamps that are still pending read as null instead of an
                // estimate.
                DocumentSnapshot.ServerTimestampBehavior behavior = DocumentSnapshot.ServerTimestampBehavior.NONE;
                list = new ArrayList<>();
                Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();
                while (true) {
                    Iterator<QueryDocumentSnapshot> documents = iterator;
                    if (!documents.hasNext()) {
                        break;
                    }
                    list.add(documents.next().toObject(Notice.class, behavior));
                }
            } else {
                list = null;
            }
            // This uses setValue rather than postValue, so the callback must run on the main
            // thread.
            target.setValue(list);
        }
    }

    public NoticeFetchCallback(NoticeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
