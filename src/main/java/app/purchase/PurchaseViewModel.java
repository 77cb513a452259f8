package app.purchase;

import androidx.lifecycle.LiveData;

import com.google.firebase.auth.FirebaseAuth;

import d.s.e0;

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

    public final e0<ConsumableEvent<Unit>> mutablePurchaseEvent;

    /**
     * Each public LiveData is the same object as its mutable field, typed as LiveData so observers
     * cannot post through it.
     */
    public final LiveData<ConsumableEvent<Unit>> purchaseEvent;

    public final e0<ConsumableEvent<Integer>> mutableToastMessage;

    public final LiveData<ConsumableEvent<Integer>> toastMessage;

    public final e0<ConsumableEvent<Integer>> mutableErrorMessage;

    public final LiveData<ConsumableEvent<Integer>> errorMessage;

    public PurchaseViewModel(DataRepository dataRepository, FirebaseAuth firebaseAuth) {
        // Both dependencies are required, so a null fails here rather than on first use.
        Intrinsics.checkNotNullParameter(dataRepository, "repository");
        Intrinsics.checkNotNullParameter(firebaseAuth, "auth");
        this.repository = dataRepository;
        this.auth = firebaseAuth;
        this.mutablePurchaseEvent = new e0<>();
        this.purchaseEvent = this.mutablePurchaseEvent;
        this.mutableToastMessage = new e0<>();
        this.toastMessage = this.mutableToastMessage;
        this.mutableErrorMessage = new e0<>();
        this.errorMessage = this.mutableErrorMessage;
    }
}
