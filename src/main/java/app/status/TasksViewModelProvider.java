/*
 * Creates a StatusViewModel on each get(), asking repositoryProvider for the repository every
 * time. The raw Provider type makes get() return Object, so callers must cast the result.
 */
package app.status;

import app.data.repository.DataRepository;

import javax.inject.Provider;

/**
 * Builds a new {@link StatusViewModel} on every get(); the repository is fetched from its provider each time.
 */
public final class TasksViewModelProvider implements Provider {

    public final Provider<DataRepository> repositoryProvider;

    public TasksViewModelProvider(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new StatusViewModel(this.repositoryProvider.get());
    }
}
