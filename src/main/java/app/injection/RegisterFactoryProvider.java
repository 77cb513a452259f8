/*
 * Hands out RegisterFragmentFactory instances bound to the component's self field. It caches none,
 * so every lookup gets its own factory.
 */
package app.injection;

import javax.inject.Provider;

public class RegisterFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public RegisterFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Each get makes a new factory over appComponent.self.
        return new RegisterFragmentFactory(this.appComponent.self, null);
    }
}
