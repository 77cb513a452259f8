/*
 * Raw Provider whose get() returns Object, which callers cast to DaysViewModel. Nothing is cached,
 * and the repository is taken fresh from its provider.
 */
package app.days;

import app.data.repository.DataRepository;

import javax.inject.Provider;

/**
 * Builds a new {@link DaysViewModel} on every get(); the repository is fetched from its provider each time.
 */
public final class DaysViewModelProvider implements Provider {

    public final Provider<DataRepository> repositoryProvider;

    public DaysViewModelProvider(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new DaysViewModel(this.repositoryProvider.get());
    }
}
