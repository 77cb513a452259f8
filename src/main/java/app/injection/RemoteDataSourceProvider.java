/*
 * Builds a remote DataSource from the application's string resources and a coroutine dispatcher.
 * Both are taken from providers when get runs.
 */
package app.injection;

import android.app.Application;

import app.data.remote.RemoteDataSource;
import app.data.repository.DataSource;
import app.data.repository.naver.NaverService;

import dev.lordeza.maru.R;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * get() builds the data source over the directions API, at the base URL the app's resources name.
 */
public final class RemoteDataSourceProvider implements Provider<DataSource> {
    public final Provider<? extends Application> applicationProvider;
    public final Provider<CoroutineDispatcher> dispatcherProvider;

    public RemoteDataSourceProvider(Provider<? extends Application> applicationProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.applicationProvider = applicationProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public DataSource get() {
        // Both providers are queried on every get, so each call also creates a new service and
        // data source. The base URL string comes from the app's resources.
        String baseUrl = applicationProvider.get().getString(R.string.naver_api_base_url);
        return new RemoteDataSource(NaverService.Companion.create(baseUrl), dispatcherProvider.get());
    }
}
