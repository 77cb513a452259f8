/*
 * Creates a MoreViewModel on each get(), asking repositoryProvider for the repository every time.
 * The raw Provider type makes get() return Object, so callers must cast the result.
 */
package app.more;

import app.data.repository.DataRepository;

import javax.inject.Provider;

/**
 * Builds a new {@link MoreViewModel} on every get(); the repository is fetched from its provider each time.
 */
public final class MoreViewModelFactory implements Provider {

    public final Provider<DataRepository> repositoryProvider;

    public MoreViewModelFactory(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new MoreViewModel(this.repositoryProvider.get());
    }
}
