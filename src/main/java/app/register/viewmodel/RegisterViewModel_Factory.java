/*
 * Injection provider that, on each get call, asks its provider for a DataRepository and builds a
 * new RegisterViewModel with it; nothing is cached between calls.
 */
package app.register.viewmodel;

import app.data.repository.DataRepository;

import javax.inject.Provider;

/**
 * Provider that creates {@link RegisterViewModel} instances.
 */
public final class RegisterViewModel_Factory implements Provider {

    public final Provider<DataRepository> repositoryProvider;

    public RegisterViewModel_Factory(Provider<DataRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public Object get() {
        return new RegisterViewModel(this.repositoryProvider.get());
    }
}
