/*
 * Creates the injector for a LandmarkFragment. create casts its argument, throwing
 * ClassCastException on another type and NullPointerException on null, and returns a new
 * LandmarkMembersInjector bound to the stored AppComponent each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dev.lordeza.maru.view.landmark.LandmarkFragment;

import java.util.Objects;

public final class LandmarkInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public LandmarkInjectorFactory(AppComponent component, ComponentModule componentModule) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        LandmarkFragment landmarkFragment = (LandmarkFragment) instance;
        Objects.requireNonNull(landmarkFragment);
        return new LandmarkMembersInjector(component, landmarkFragment, null);
    }
}
