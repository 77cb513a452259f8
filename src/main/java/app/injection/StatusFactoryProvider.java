/*
 * Hands out StatusInjectorFactory instances tied to the component's self field and keeps no
 * instance between calls.
 */
package app.injection;

import javax.inject.Provider;

public class StatusFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public StatusFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Each get makes a new factory over appComponent.self.
        return new StatusInjectorFactory(this.appComponent.self, null);
    }
}
