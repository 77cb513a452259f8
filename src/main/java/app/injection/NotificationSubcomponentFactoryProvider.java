/*
 * Produces a new NotificationSubcomponentFactory per get call, passing the component's self
 * reference and null, so no factory is reused.
 */
package app.injection;

import javax.inject.Provider;

public class NotificationSubcomponentFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public NotificationSubcomponentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new NotificationSubcomponentFactory(this.appComponent.self, null);
    }
}
