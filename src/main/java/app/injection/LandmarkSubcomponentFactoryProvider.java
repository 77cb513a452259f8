/*
 * Returns a new LandmarkInjectorFactory on every get, built from the component's self reference
 * with null as the second argument.
 */
package app.injection;

import javax.inject.Provider;

public class LandmarkSubcomponentFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public LandmarkSubcomponentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new LandmarkInjectorFactory(this.appComponent.self, null);
    }
}
