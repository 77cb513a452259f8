/*
 * Untyped javax.inject Provider: get() is declared to return Object, so callers cast it to
 * DaysAddViewModel. No instance is held here between calls.
 */
package app.days;

import app.data.repository.DataRepository;

import javax.inject.Provider;

/**
 * Builds a new {@link DaysAddViewModel} on every get(); the repository is fetched from its provider each time.
 */
public final class DaysAddViewModelProvider implements Provider {

    public final Provider<DataRepository> repositoryProvider;

    public DaysAddViewModelProvider(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new DaysAddViewModel(this.repositoryProvider.get());
    }
}
