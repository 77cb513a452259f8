/*
 * Each get() builds a new LocalDataSource from databaseProvider and dispatcherProvider, asked
 * again in the constructor's order. No instance is held here, so whether sources share one
 * database depends on how databaseProvider is scoped.
 */
package app.injection;

import app.data.repository.DataSource;

import dev.lordeza.maru.data.source.local.LocalDataSource;
import dev.lordeza.maru.data.source.local.MaruDatabase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * get() builds the data source over the app's Room database.
 */
public final class LocalDataSourceProvider implements Provider<DataSource> {
    public final Provider<MaruDatabase> databaseProvider;
    public final Provider<CoroutineDispatcher> dispatcherProvider;

    public LocalDataSourceProvider(Provider<MaruDatabase> databaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.databaseProvider = databaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public DataSource get() {
        return new LocalDataSource(databaseProvider.get(), dispatcherProvider.get());
    }
}
