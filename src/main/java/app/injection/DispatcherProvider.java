/*
 * Provider of Dispatchers.getIO() with no fields, so every user of InstanceHolder.INSTANCE gets
 * the same result. Each get() returns the same library-wide IO dispatcher.
 */
package app.injection;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * get() gives the IO dispatcher that the data sources and the repository run on.
 */
public final class DispatcherProvider implements Provider<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return Dispatchers.getIO();
    }

    /**
     * A single stateless provider, created when this holder class is first used.
     */
    public static final class InstanceHolder {
        public static final DispatcherProvider INSTANCE = new DispatcherProvider();
    }
}
