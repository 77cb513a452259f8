/*
 * Holds the repository and FirebaseAuth for the purchase screen and exposes three event streams.
 * Each stream is a MutableLiveData published through a LiveData field that points to the same
 * object. Values are wrapped in ConsumableEvent so each event can be taken once.
 */
package app.purchase;

import androidx.lifecycle.LiveData;

import com.google.firebase.auth.FirebaseAuth;

import androidx.lifecycle.MutableLiveData;

import app.ui.ConsumableEvent;
import app.data.repository.DataRepository;
import app.ui.base.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel class for the Purchase fragment.
 */
public final class PurchaseViewModel extends BaseViewModel {

    public final DataRepository repository;

    public final FirebaseAuth auth;

    /**
     * Backs purchaseEvent; the two integer streams below follow the same pairing of mutable field
     * and read-only alias.
     */
    public final MutableLiveData<ConsumableEvent<Unit>> actionEvent;

    public final LiveData<ConsumableEvent<Unit>> purchaseEvent;

    public final MutableLiveData<ConsumableEvent<Integer>> mutableToastMessage;

    public final LiveData<ConsumableEvent<Integer>> toastMessage;

    public final MutableLiveData<ConsumableEvent<Integer>> mutableErrorMessage;

    public final LiveData<ConsumableEvent<Integer>> errorMessage;

    public PurchaseViewModel(DataRepository dataRepository, FirebaseAuth firebaseAuth) {
        // Both dependencies are null-checked before assignment, so a missing binding fails at
        // construction rather than on first use.
        Intrinsics.checkNotNullParameter(dataRepository, "repository");
        Intrinsics.checkNotNullParameter(firebaseAuth, "auth");
        this.repository = dataRepository;
        this.auth = firebaseAuth;
        this.actionEvent = new MutableLiveData<>();
        // This is the same instance as actionEvent, typed as LiveData so observers cannot set
        // values through it.
        this.purchaseEvent = this.actionEvent;
        this.mutableToastMessage = new MutableLiveData<>();
        this.toastMessage = this.mutableToastMessage;
        this.mutableErrorMessage = new MutableLiveData<>();
        this.errorMessage = this.mutableErrorMessage;
    }
}
