/*
 * Hands out OnboardPagerFragmentFactory instances bound to the component's self field. The null
 * second argument is the marker that the factory's constructor discards.
 */
package app.injection;

import javax.inject.Provider;

public class OnboardPagerFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public OnboardPagerFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Each get makes a new factory over appComponent.self.
        return new OnboardPagerFragmentFactory(this.appComponent.self, null);
    }
}
