package app.ui.ads2;

import app.data.repository.DataRepository;

import javax.inject.Provider;

/**
 * Builds a new RotateSelectionViewModel on every get(). Nothing is cached here.
 */
public final class AdViewModelFactory implements Provider {

    public final Provider<DataRepository> provider;

    public AdViewModelFactory(Provider<DataRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new RotateSelectionViewModel(provider.get());
    }
}
