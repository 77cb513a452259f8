/*
 * Creates a new InputViewModel on each create call. It pairs the repository from the provider with
 * the SavedStateHandle passed in, which holds the task_id argument the view model reads.
 */
package app.input;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.repository.DataRepository;
import app.injection.ViewModelCreator;

import javax.inject.Provider;

/**
 * Creates InputViewModel for the injection setup.
 */
public final class InputViewModelCreator implements ViewModelCreator {

    public final Provider<DataRepository> repositoryProvider;

    public InputViewModelCreator(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new InputViewModel(this.repositoryProvider.get(), handle);
    }
}
