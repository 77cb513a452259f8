/*
 * Creates an OnboardPagerViewModel on each get(), asking repositoryProvider for the repository
 * every time. The raw Provider type makes get() return Object, so callers must cast the result.
 */
package app.onboard.page;

import app.data.repository.DataRepository;

import javax.inject.Provider;

/**
 * Builds a new {@link OnboardPagerViewModel} on every get(); the repository is fetched from its provider each time.
 */
public final class EditViewModelProvider implements Provider {

    public final Provider<DataRepository> repositoryProvider;

    public EditViewModelProvider(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new OnboardPagerViewModel(this.repositoryProvider.get());
    }
}
