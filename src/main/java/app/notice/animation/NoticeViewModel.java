/*
 * Holds the notice list for the UI. NoticeFetchCallback writes mutableNotices, and the same object
 * is exposed read-only as notices. The constructor starts ObserveNoticesCoroutine in
 * viewModelScope, which is cancelled when the view model is cleared. onCleared removes whatever
 * Firestore listener registration is stored in registration.
 */
package app.notice.animation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.ListenerRegistration;

import dev.lordeza.maru.data.Notice;

import app.data.repository.DataRepository;
import app.ui.base.BaseViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NoticeViewModel extends BaseViewModel {

    public ListenerRegistration registration;
    public final DataRepository repository;
    public final MutableLiveData<List<Notice>> mutableNotices;
    public final LiveData<List<Notice>> notices;

    public NoticeViewModel(DataRepository repository) {
        super();
        this.repository = repository;
        mutableNotices = new MutableLiveData<>();
        notices = mutableNotices;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ObserveNoticesCoroutine(this).invoke((Continuation<? super Unit>) continuation));
    }

    @Override
    public void onCleared() {
        ListenerRegistration registration = this.registration;
        if (registration != null) {
            registration.remove();
        }
        // Nulling the field makes a repeated onCleared do nothing.
        this.registration = null;
    }
}
