/*
 * Each get() returns a new DaysAddSubcomponentFactory, bound to the owning AppComponent through
 * its self field and given no module.
 */
package app.injection;

import javax.inject.Provider;

public class DaysAddFactoryProvider implements Provider{

    public final AppComponent appComponent;

    public DaysAddFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new DaysAddSubcomponentFactory(appComponent.self, null);
    }

}
