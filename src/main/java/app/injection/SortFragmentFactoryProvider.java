/*
 * Hands out SortFragmentFactory instances bound to the component's self field. Nothing is cached,
 * so each lookup gets a separate factory.
 */
package app.injection;

import javax.inject.Provider;

public class SortFragmentFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public SortFragmentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Each get makes a new factory over appComponent.self.
        return new SortFragmentFactory(this.appComponent.self, null);
    }
}
