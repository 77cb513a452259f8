/*
 * Each get() returns a new LandmarkInjectorFactory, bound to the owning component through its self
 * field and given no module.
 */
package app.injection;

import javax.inject.Provider;

public class SortFactoryProvider implements Provider{

    public final AppComponent appComponent;

    public SortFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new LandmarkInjectorFactory(appComponent.self, null);
    }

}
