/*
 * Each get() returns a new DaysSubcomponentFactory, bound to the owning component via its self
 * field and given no module.
 */
package app.injection;

import javax.inject.Provider;

public class DaysFactoryProvider implements Provider{

    public final AppComponent appComponent;

    public DaysFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new DaysSubcomponentFactory(appComponent.self, null);
    }

}
