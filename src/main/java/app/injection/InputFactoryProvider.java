/*
 * Untyped javax.inject Provider for InputFragmentFactory. get() returns Object and passes null as
 * the factory's second argument, with AppComponent supplying the first.
 */
package app.injection;

import javax.inject.Provider;

public class InputFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public InputFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Each get makes a new factory over appComponent.self.
        return new InputFragmentFactory(this.appComponent.self, null);
    }
}
