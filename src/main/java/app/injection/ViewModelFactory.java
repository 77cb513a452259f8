/*
 * Resolves a view model class to a provider in two steps: first an exact key lookup, then a scan
 * for a key that extends the requested class. It returns the provider's result cast to that class.
 */
package app.injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates a view model from the provider the injector mapped to its class, or to a class it
 * extends. A class with no provider throws IllegalArgumentException.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<?>, Provider<?>> providers;

    public ViewModelFactory(Map providers) {
        this.providers = providers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<?> provider = providers.get(modelClass);
        if (provider == null) {
            for (Map.Entry<Class<?>, Provider<?>> entry : providers.entrySet()) {
                // The scan takes the first match in the map's iteration order. A request for a
                // shared supertype therefore gets whichever subclass entry comes first.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // cast throws ClassCastException if the provider returns an object of another type.
        return modelClass.cast(provider.get());
    }
}
