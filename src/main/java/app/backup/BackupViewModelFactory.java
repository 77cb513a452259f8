/*
 * Builds a BackupViewModel for a given SavedStateHandle, taking a fresh DataRepository from the
 * injected provider on every create call and the FirebaseAuth instance from FirebaseAuthProvider.
 */
package app.backup;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;

import app.data.repository.DataRepository;
import app.injection.FirebaseAuthProvider;
import app.injection.ViewModelCreator;

import javax.inject.Provider;

/**
 * Creates BackupViewModel instances
 */
public final class BackupViewModelFactory implements ViewModelCreator {

    public final Provider<DataRepository> repositoryProvider;

    // The auth instance is taken from FirebaseAuthProvider, so authProvider is not kept
    public BackupViewModelFactory(Provider<DataRepository> repositoryProvider, Provider<FirebaseAuth> authProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each call returns a new ViewModel, and the handle is passed through unchanged.
        return new BackupViewModel(this.repositoryProvider.get(), FirebaseAuthProvider.provideFirebaseAuth(), handle);
    }
}
