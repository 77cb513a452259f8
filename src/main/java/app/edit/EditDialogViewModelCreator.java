/*
 * Used through InputViewModelFactory. create receives the SavedStateHandle built for this view
 * model and passes it into a new EditDialogViewModel. The repository and FirebaseAuth are fetched
 * from their providers at that same moment, and the arguments go in the constructor's order.
 */
package app.edit;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;

import app.data.repository.DataRepository;
import app.injection.ViewModelCreator;

import javax.inject.Provider;

/**
 * Creates EditDialogViewModel for the injection setup.
 */
public final class EditDialogViewModelCreator implements ViewModelCreator {

    public final Provider<DataRepository> repositoryProvider;

    public final Provider<FirebaseAuth> authProvider;

    public EditDialogViewModelCreator(Provider<DataRepository> repositoryProvider, Provider<FirebaseAuth> authProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authProvider = authProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new EditDialogViewModel(this.repositoryProvider.get(), this.authProvider.get(), handle);
    }
}
