/*
 * Untyped Provider whose get() returns a new EditViewModel as Object, over the repository its
 * provider gives at call time. Callers cast the result.
 */
package app.edit;

import app.data.repository.DataRepository;

import javax.inject.Provider;

/**
 * Builds a new {@link EditViewModel} on every get(); the repository is fetched from its provider each time.
 */
public final class LandmarkViewModelProvider implements Provider {

    public final Provider<DataRepository> repositoryProvider;

    public LandmarkViewModelProvider(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new EditViewModel(this.repositoryProvider.get());
    }
}
