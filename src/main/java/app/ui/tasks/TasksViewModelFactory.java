/*
 * Implements a raw javax.inject Provider that builds a fresh TasksViewModel on each get(). It also
 * asks the injected provider for the DataRepository on every call, so whether that repository is
 * shared depends on that provider's scope.
 */
package app.ui.tasks;

import app.data.repository.DataRepository;

import javax.inject.Provider;

/**
 * Builds a new TasksViewModel on every get(). Nothing is cached here.
 */
public final class TasksViewModelFactory implements Provider {

    public final Provider<DataRepository> provider;

    public TasksViewModelFactory(Provider<DataRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new TasksViewModel(provider.get());
    }
}
