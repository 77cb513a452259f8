/*
 * Each get call returns a fresh EditDialogFragmentFactory made from the component's self reference
 * and a null marker, so callers never share one factory.
 */
package app.injection;

import javax.inject.Provider;

public class EditDialogFragmentFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public EditDialogFragmentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new EditDialogFragmentFactory(this.appComponent.self, null);
    }
}
