/*
 * Lookup goes by the exact Class requested, so a class missing from the map fails with
 * IllegalArgumentException when the view model is first built. The SavedStateHandle comes from
 * AbstractSavedStateViewModelFactory, which restores it from the owner's saved state or seeds it
 * from defaultArgs. modelClass.cast checks each creator's result at runtime, so a creator stored
 * under the wrong class throws ClassCastException.
 */
package app.injection;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

/**
 * Holds the creators of the view models that keep saved state, keyed by view-model class.
 * create(owner, args) gives the factory a fragment hands to its view-model lazy: each view model
 * is built by its creator over the owner's SavedStateHandle, seeded from args.
 */
public final class InputViewModelFactory {
    public final Map<Class<?>, ViewModelCreator<?>> creators;

    public InputViewModelFactory(Map creators) {
        this.creators = creators;
    }

    public ViewModelProvider.Factory create(SavedStateRegistryOwner owner, Bundle defaultArgs) {
        return new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                ViewModelCreator<?> creator = creators.get(modelClass);
                if (creator == null) {
                    throw new IllegalArgumentException("unknown model class " + modelClass);
                }
                return modelClass.cast(creator.create(handle));
            }
        };
    }
}
