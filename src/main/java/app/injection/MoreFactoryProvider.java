/*
 * Untyped Provider for MoreFragmentFactory: get() returns Object, built from the component's self
 * field and a null second argument, for the caller to cast.
 */
package app.injection;

import javax.inject.Provider;

public class MoreFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public MoreFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Each get makes a new factory over appComponent.self.
        return new MoreFragmentFactory(this.appComponent.self, null);
    }
}
