package app.landmark;

import app.data.repository.DataRepository;

import javax.inject.Provider;

public final class LandmarkViewModelFactory implements Provider {
    public final Provider<DataRepository> repositoryProvider;

    public LandmarkViewModelFactory(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call fetches the repository again and builds a new LandmarkViewModel; nothing is
     * cached.
     */
    public Object get() {
        DataRepository dataRepository = this.repositoryProvider.get();
        return new LandmarkViewModel(dataRepository);
    }
}
