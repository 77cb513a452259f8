/*
 * Injection provider that, on each get call, asks its two providers for a DataRepository and a
 * FirebaseAuth and builds a new PurchaseViewModel from them.
 */
package app.purchase;

import com.google.firebase.auth.FirebaseAuth;

import app.data.repository.DataRepository;

import javax.inject.Provider;

/**
 * Provider that creates {@link PurchaseViewModel} instances.
 */
public final class PurchaseViewModel_Factory implements Provider {

    public final Provider<DataRepository> repositoryProvider;

    public final Provider<FirebaseAuth> authProvider;

    public PurchaseViewModel_Factory(Provider<DataRepository> provider, Provider<FirebaseAuth> provider2) {
        this.repositoryProvider = provider;
        this.authProvider = provider2;
    }

    @Override
    public Object get() {
        // The providers are queried in constructor-argument order on every call, and no view model
        // is cached here.
        DataRepository dataRepository = this.repositoryProvider.get();
        FirebaseAuth firebaseAuth = this.authProvider.get();
        return new PurchaseViewModel(dataRepository, firebaseAuth);
    }
}
