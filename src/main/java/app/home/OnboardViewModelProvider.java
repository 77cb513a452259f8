/*
 * Raw Provider: get() returns Object, so callers cast it to HomeViewModel. The repository and
 * FirebaseAuth are taken from their providers on each call, so whether those two are shared is
 * decided by the providers themselves.
 */
package app.home;

import com.google.firebase.auth.FirebaseAuth;

import app.data.repository.DataRepository;

import javax.inject.Provider;

/**
 * Builds a new {@link HomeViewModel} on every get(), with the repository and auth from the
 * providers.
 */
public final class OnboardViewModelProvider implements Provider {

    public final Provider<DataRepository> repositoryProvider;

    public final Provider<FirebaseAuth> authProvider;

    public OnboardViewModelProvider(Provider<DataRepository> repositoryProvider, Provider<FirebaseAuth> authProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authProvider = authProvider;
    }

    @Override
    public Object get() {
        return new HomeViewModel(this.repositoryProvider.get(), this.authProvider.get());
    }
}
