/*
 * Builds a RepositoryImpl from four providers: three DataSources and a CoroutineDispatcher. No
 * instance is kept here, so each get() asks every provider again and returns a new repository.
 */
package app.data.repository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * get() builds the repository over the local, remote and Firebase sources.
 */
public final class RepositoryImplProvider implements Provider<RepositoryImpl> {
    public final Provider<DataSource> localSourceProvider;
    public final Provider<DataSource> remoteSourceProvider;
    public final Provider<DataSource> firebaseSourceProvider;
    public final Provider<CoroutineDispatcher> dispatcherProvider;

    public RepositoryImplProvider(Provider<DataSource> localSourceProvider, Provider<DataSource> remoteSourceProvider,
            Provider<DataSource> firebaseSourceProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.firebaseSourceProvider = firebaseSourceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public RepositoryImpl get() {
        // Order matters: local, remote, Firebase, then dispatcher. The three sources share one
        // type, so a swap would still compile.
        return new RepositoryImpl(localSourceProvider.get(), remoteSourceProvider.get(), firebaseSourceProvider.get(), dispatcherProvider.get());
    }
}
