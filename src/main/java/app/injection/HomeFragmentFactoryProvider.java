/*
 * Every get builds a fresh HomeFragmentFactory from the component's self reference and a null
 * marker, with nothing cached.
 */
package app.injection;

import javax.inject.Provider;

public class HomeFragmentFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public HomeFragmentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new HomeFragmentFactory(this.appComponent.self, null);
    }
}
