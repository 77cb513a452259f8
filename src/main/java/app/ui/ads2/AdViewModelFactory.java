package app.ui.ads2;

import app.data.repository.DataRepository;

/**
 * Builds a new RotateSelectionViewModel on every get(). Nothing is cached here.
 */
public final class AdViewModelFactory implements j.a.a {

    public final j.a.a<DataRepository> provider;

    public AdViewModelFactory(j.a.a<DataRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    @Override // j.a.a
    public Object get() {
        return new RotateSelectionViewModel(provider.get());
    }
}
