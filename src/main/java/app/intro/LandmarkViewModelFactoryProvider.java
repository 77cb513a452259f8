/*
 * A javax.inject Provider whose get pulls a DataRepository from the wrapped provider and returns a
 * new IntroViewModel built on it. Nothing is cached, so each call makes a separate instance.
 */
package app.intro;

import app.data.repository.DataRepository;

import javax.inject.Provider;

public final class LandmarkViewModelFactoryProvider implements Provider {
    public final Provider<DataRepository> repositoryProvider;

    public LandmarkViewModelFactoryProvider(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public Object get() {
        DataRepository dataRepository = this.repositoryProvider.get();
        return new IntroViewModel(dataRepository);
    }
}
