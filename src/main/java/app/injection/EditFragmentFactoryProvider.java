/*
 * Returns a new EditFragmentFactory on each get, passing the component's self reference and a null
 * marker.
 */
package app.injection;

import javax.inject.Provider;

public class EditFragmentFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public EditFragmentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new EditFragmentFactory(this.appComponent.self, null);
    }
}
